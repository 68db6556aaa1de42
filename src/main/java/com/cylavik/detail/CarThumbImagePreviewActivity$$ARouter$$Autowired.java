/*
 * Fills the routed fields of CarThumbImagePreviewActivity from its launch Intent. The details
 * model is parsed from the "detail_data" string extra through ARouter's SerializationService, and
 * the two int extras are read directly. inject must run before the activity reads these fields.
 */
package com.cylavik.detail;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.oblalor.android.network.model.CarDetailsModel;

public class CarThumbImagePreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call. When none is registered, mDetailsModel
    // is left untouched and only an error is logged, while the int fields below are still set.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarThumbImagePreviewActivity substitute = (CarThumbImagePreviewActivity)target;
    if (null != serializationService) {
      substitute.mDetailsModel = serializationService.parseObject(substitute.getIntent().getStringExtra("detail_data"), new TypeWrapper<CarDetailsModel>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mDetailsModel' in class 'CarThumbImagePreviewActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // The field's current value serves as the default, so a missing extra leaves it unchanged.
    substitute.mDetailHashCode = substitute.getIntent().getIntExtra("which_detail", substitute.mDetailHashCode);
    substitute.mTabPosition = substitute.getIntent().getIntExtra("tabPosition", substitute.mTabPosition);
  }
}
