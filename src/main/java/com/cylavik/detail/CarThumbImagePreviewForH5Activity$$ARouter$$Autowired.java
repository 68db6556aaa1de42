/*
 * Fills the preview activity's fields from its launching Intent: cpcTag as a string, tabPosition
 * as an int and carPic as a serializable cast to PrePicModel, so inject must run before those
 * fields are read.
 */
package com.cylavik.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.oblalor.android.network.model.PrePicModel;

public class CarThumbImagePreviewForH5Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarThumbImagePreviewForH5Activity substitute = (CarThumbImagePreviewForH5Activity) target;
    substitute.cpcTag = substitute.getIntent().getStringExtra("cpcTag");
    // When the Intent has no tabPosition extra, the field keeps the value it already holds rather
    // than dropping to zero.
    substitute.mTabPosition = substitute.getIntent().getIntExtra("tabPosition", substitute.mTabPosition);
    substitute.prePicModel = (PrePicModel) substitute.getIntent().getSerializableExtra("carPic");
  }
}
