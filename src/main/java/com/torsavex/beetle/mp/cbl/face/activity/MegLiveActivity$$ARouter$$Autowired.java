/*
 * Injector for MegLiveActivity. inject casts the target, so it must be a MegLiveActivity. It
 * copies the intent string extras checkType, bizId and extra into mLiveType, mBizId and
 * mExtraParams. It also looks up a SerializationService through ARouter on each call.
 */
package com.torsavex.beetle.mp.cbl.face.activity;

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
