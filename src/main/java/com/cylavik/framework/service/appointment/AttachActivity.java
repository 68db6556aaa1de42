/*
 * Activity reached through the "/core/base/attach" route that starts the appointment flow. When
 * its intent carries extras, it reads "clue_id" and passes it, with two empty strings, to the
 * AppointmentService obtained from Common. For tracking it reports the QIDONG page type.
 */
package com.cylavik.framework.service.appointment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.oblalor.android.base.GZBaseActivity;
import com.oblalor.android.service.AppointmentService;
import com.oblalor.android.statistic.track.PageType;

import common.base.Common;

@Route(path = "/core/base/attach")
public class AttachActivity extends GZBaseActivity {

    @Override
    protected void initViews(Bundle paramBundle) {
        super.initViews(paramBundle);
        Bundle extras = getIntent().getExtras();
        // Without extras no appointment is started.
        if (extras != null) {
            // Bundle.getString returns null when the key is absent, so a null clue id can reach
            // startAppointment.
            String clueId = extras.getString("clue_id");
            Common.getInstance().getService(AppointmentService.class).startAppointment(this,clueId,"","");
        }
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.QIDONG;
    }
}
