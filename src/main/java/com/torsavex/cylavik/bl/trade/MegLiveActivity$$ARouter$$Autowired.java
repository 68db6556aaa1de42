/*
 * Fills the three @Autowired fields of a MegLiveActivity from string extras of the Intent that
 * started it: checkType into mLiveType, bizId into mBizId and extra into mExtraParams. An absent
 * extra leaves its field null.
 */
package com.torsavex.cylavik.bl.trade;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MegLiveActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MegLiveActivity substitute = (MegLiveActivity)target;
    substitute.mLiveType = substitute.getIntent().getStringExtra("checkType");
    substitute.mBizId = substitute.getIntent().getStringExtra("bizId");
    substitute.mExtraParams = substitute.getIntent().getStringExtra("extra");
  }
}
