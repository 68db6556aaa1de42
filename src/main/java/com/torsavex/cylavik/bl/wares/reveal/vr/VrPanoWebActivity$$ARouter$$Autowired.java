/*
 * Copies the launching Intent's string extras into the matching public fields of a
 * VrPanoWebActivity. It reads them by the activity's parameter-name constants plus the literal key
 * "p_mti". It runs through the ISyringe interface, which passes the target as a plain Object. It
 * also looks up a SerializationService from the router and keeps it in a field.
 */
package com.torsavex.cylavik.bl.wares.reveal.vr;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VrPanoWebActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override // com.alibaba.android.arouter.facade.template.ISyringe
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast requires the target to be a VrPanoWebActivity and throws ClassCastException for
        // any other object.
        VrPanoWebActivity substitute = (VrPanoWebActivity) target;
        // getStringExtra returns null for an absent key, so a missing extra leaves the field null.
        substitute.mInteriorJson = substitute.getIntent().getStringExtra(VrPanoWebActivity.PARAM_INTERIOR_JSON);
        substitute.mClueId = substitute.getIntent().getStringExtra(VrPanoWebActivity.PARAM_CLUE_ID);
        substitute.mTitle = substitute.getIntent().getStringExtra(VrPanoWebActivity.PARAM_PANO_TITLE);
        substitute.mImButtonText = substitute.getIntent().getStringExtra(VrPanoWebActivity.PARAM_IM_BUTTON_TEXT);
        substitute.mImPos = substitute.getIntent().getStringExtra(VrPanoWebActivity.PARAM_IM_POS);
        substitute.mImExtraMessage = substitute.getIntent().getStringExtra(VrPanoWebActivity.PARAM_IM_MESSAGE);
        substitute.mReportUrl = substitute.getIntent().getStringExtra(VrPanoWebActivity.PARAM_REPORT_URL);
        substitute.mPMti = substitute.getIntent().getStringExtra("p_mti");
    }
}
