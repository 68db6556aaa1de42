/*
 * Copies the intent extras checkType, bizId and extra into MegLiveActivity's public fields
 * mLiveType, mBizId and mExtraParams; an absent extra leaves its field null.
 */
package com.oblalor.android.haoche_c.meglive;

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
