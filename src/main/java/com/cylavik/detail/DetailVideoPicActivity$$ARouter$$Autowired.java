/*
 * Copies launch extras from the activity's intent into its public fields. The detail model is
 * parsed from a string extra through the SerializationService when one is registered. When none is
 * registered, only an error is logged and that field keeps its value.
 */
package com.cylavik.detail;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.oblalor.android.network.model.CarDetailsModel;

public class DetailVideoPicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DetailVideoPicActivity substitute = (DetailVideoPicActivity)target;
    if (null != serializationService) {
      substitute.mDetailsModel = serializationService.parseObject(substitute.getIntent().getStringExtra("detail_data"), new TypeWrapper<CarDetailsModel>() {
      }.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mDetailsModel' in class 'DetailVideoPicActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // Each int extra falls back to the field's current value, so a missing key leaves the field
    // unchanged.
    substitute.mClickedPosition = substitute.getIntent().getIntExtra("position", substitute.mClickedPosition);
    substitute.mDetailHashCode = substitute.getIntent().getIntExtra("which_detail", substitute.mDetailHashCode);
    substitute.mCurrentTabIndex = substitute.getIntent().getIntExtra("tabIndex", substitute.mCurrentTabIndex);
    // An absent "mti" extra sets the field to null.
    substitute.mMti = substitute.getIntent().getStringExtra("mti");
  }
}
