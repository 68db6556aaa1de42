/*
 * Copies the string extras "position", "clueId", "cpcTag" and "tk_p_mti" from the launching Intent
 * into the matching public fields of DetailVideoPicFotH5Activity when ARouter injection runs on
 * it.
 */
package com.cylavik.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DetailVideoPicFotH5Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a DetailVideoPicFotH5Activity; any other object makes this cast throw
    // ClassCastException.
    DetailVideoPicFotH5Activity substitute = (DetailVideoPicFotH5Activity)target;
    substitute.mClickedPosition = substitute.getIntent().getStringExtra("position");
    substitute.clueId = substitute.getIntent().getStringExtra("clueId");
    substitute.cpcTag = substitute.getIntent().getStringExtra("cpcTag");
    substitute.tkPmti = substitute.getIntent().getStringExtra("tk_p_mti");
  }
}
