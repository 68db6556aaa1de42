/*
 * Fills NewComersHtmlActivity's @Autowired fields from its launching Intent. pointX and pointY
 * keep their current values when their extras are missing, while url becomes null if there is no
 * "url" extra.
 */
package com.cylavik.h5;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewComersHtmlActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewComersHtmlActivity substitute = (NewComersHtmlActivity)target;
    substitute.pointY = substitute.getIntent().getIntExtra("pointY", substitute.pointY);
    substitute.pointX = substitute.getIntent().getIntExtra("pointX", substitute.pointX);
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
