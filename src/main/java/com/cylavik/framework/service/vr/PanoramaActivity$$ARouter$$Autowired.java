/*
 * ARouter injector for PanoramaActivity: inject() casts the target and copies the "which_detail"
 * int extra into mDetailHashCode, keeping the field's current value when the extra is absent.
 */
package com.cylavik.framework.service.vr;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PanoramaActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PanoramaActivity substitute = (PanoramaActivity)target;
    substitute.mDetailHashCode = substitute.getIntent().getIntExtra("which_detail", substitute.mDetailHashCode);
  }
}
