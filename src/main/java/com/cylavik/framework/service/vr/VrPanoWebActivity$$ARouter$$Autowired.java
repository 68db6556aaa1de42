/*
 * Copies the launch Intent's string extras into the matching public fields of a VrPanoWebActivity
 * whenever ARouter's injection runs on it, using the same keys as the activity's PARAM_ constants.
 */
package com.cylavik.framework.service.vr;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VrPanoWebActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;
    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a VrPanoWebActivity or this cast throws; each field comes from
        // getStringExtra, so an absent extra leaves that field null.
        VrPanoWebActivity substitute = (VrPanoWebActivity)target;
        substitute.mInteriorJson = substitute.getIntent().getStringExtra("interior_json");
        substitute.mClueId = substitute.getIntent().getStringExtra("clue_id");
        substitute.mTitle = substitute.getIntent().getStringExtra("pano_title");
        substitute.mImButtonText = substitute.getIntent().getStringExtra("im_button_text");
        substitute.mImPos = substitute.getIntent().getStringExtra("im_pos");
        substitute.mImExtraMessage = substitute.getIntent().getStringExtra("im_message");
        substitute.mReportUrl = substitute.getIntent().getStringExtra("report_url");
    }
}
