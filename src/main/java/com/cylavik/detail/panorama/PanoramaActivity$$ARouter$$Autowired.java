/*
 * Fills the activity's mDetailHashCode from the int extra "which_detail" when inject is called,
 * keeping the field's current value if the extra is absent. It also fetches a SerializationService
 * from ARouter first.
 */
package com.cylavik.detail.panorama;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PanoramaActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PanoramaActivity substitute = (PanoramaActivity) target;
        substitute.mDetailHashCode = substitute.getIntent().getIntExtra("which_detail", substitute.mDetailHashCode);
    }
}
