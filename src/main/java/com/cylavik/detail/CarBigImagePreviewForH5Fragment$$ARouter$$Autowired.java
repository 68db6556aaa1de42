/*
 * Copies the router's launch arguments into the fragment's public fields when the fragment is
 * injected.
 */
package com.cylavik.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarBigImagePreviewForH5Fragment$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CarBigImagePreviewForH5Fragment substitute = (CarBigImagePreviewForH5Fragment) target;
        // getArguments() must not be null here. A missing "position" key yields 0, and missing
        // string keys yield null.
        substitute.mClickedPosition = substitute.getArguments().getInt("position");
        substitute.clueId = substitute.getArguments().getString("clueId");
        substitute.cpcTag = substitute.getArguments().getString("cpcTag");


    }
}
