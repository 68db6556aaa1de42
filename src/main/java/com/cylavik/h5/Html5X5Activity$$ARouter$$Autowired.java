/*
 * Fills Html5X5Activity's mUrl from the "url" intent extra when inject receives that activity; any
 * other target makes the cast throw.
 */
package com.cylavik.h5;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Html5X5Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Html5X5Activity substitute = (Html5X5Activity)target;
    substitute.mUrl = substitute.getIntent().getStringExtra("url");
  }
}
