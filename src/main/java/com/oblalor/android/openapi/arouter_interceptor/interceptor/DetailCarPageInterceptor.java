/*
 * Approves opening the car detail page only when the bundle has a non-empty puid. Before deciding,
 * it records a push click event with the bundle's pushType, using the Activity or Application it
 * was given; other context types record nothing. It also writes p_mti into the bundle from
 * tk_p_mti, or an empty string when that value is missing.
 */
package com.oblalor.android.openapi.arouter_interceptor.interceptor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.oblalor.android.statistic.track.car_detail_page.PushClickTrack;

public class DetailCarPageInterceptor
        extends AbCheckInterceptor {

    @Override
    public boolean intercept(Bundle bundle, Context context) {
        String pushType = bundle.getString("pushType");
        if (context instanceof Activity) {
            PushClickTrack pushClickTrack = new PushClickTrack((Activity) context);
            pushClickTrack.setPushType(pushType);
            pushClickTrack.asyncCommit();
        } else if (context instanceof Application) {
            PushClickTrack pushClickTrack = new PushClickTrack((Application) context);
            pushClickTrack.setPushType(pushType);
            pushClickTrack.asyncCommit();
        }

        String puid = bundle.getString("puid");
        String tkPMti = bundle.getString("tk_p_mti");
        bundle.putString("p_mti", TextUtils.isEmpty(tkPMti) ? "" : tkPMti);
        return !TextUtils.isEmpty(puid);
    }
}
