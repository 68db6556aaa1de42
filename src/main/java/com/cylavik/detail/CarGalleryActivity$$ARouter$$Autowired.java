/*
 * Fills CarGalleryActivity's autowired field from its launch intent when ARouter injects into it.
 */
package com.cylavik.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarGalleryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarGalleryActivity substitute = (CarGalleryActivity)target;
    // The field's current value is the fallback, so a missing "which_detail" extra leaves
    // mDetailHashCode unchanged.
    substitute.mDetailHashCode = substitute.getIntent().getIntExtra("which_detail", substitute.mDetailHashCode);
  }
}
