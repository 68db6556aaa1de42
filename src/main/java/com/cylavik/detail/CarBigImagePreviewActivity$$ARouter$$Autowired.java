/*
 * Copies the router arguments of a CarBigImagePreviewActivity into its public fields: "position"
 * into mClickedPosition, "which_detail" into mDetailHashCode and "mti" into mMti. The target must
 * be of that type and must already hold an argument bundle.
 */
package com.cylavik.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarBigImagePreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarBigImagePreviewActivity substitute = (CarBigImagePreviewActivity)target;
    substitute.mClickedPosition = substitute.getArguments().getInt("position");
    substitute.mDetailHashCode = substitute.getArguments().getInt("which_detail");
    substitute.mMti = substitute.getArguments().getString("mti");
  }
}
