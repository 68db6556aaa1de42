/*
 * Fills SettingActivity's @Autowired field by casting the target to SettingActivity and copying
 * the "p_mti" intent extra into mPMti.
 */
package com.torsavex.cylavik.app.shell.set;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // A target that is not a SettingActivity throws ClassCastException here; a missing extra
    // leaves mPMti null.
    SettingActivity substitute = (SettingActivity)target;
    substitute.mPMti = substitute.getIntent().getStringExtra("p_mti");
  }
}
