/*
 * Copies the intent's int extra "type" into a SystemPermissionDetailActivity's mType whenever
 * inject is called with that activity.
 */
package com.cylavik.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SystemPermissionDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SystemPermissionDetailActivity substitute = (SystemPermissionDetailActivity)target;
    // Without the extra, mType keeps its current value, which is 0 unless it was set earlier.
    substitute.mType = substitute.getIntent().getIntExtra("type", substitute.mType);
  }
}
