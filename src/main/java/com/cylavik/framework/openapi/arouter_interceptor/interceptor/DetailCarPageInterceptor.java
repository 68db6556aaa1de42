/*
 * Gates the car detail route. It records a push-click tracking event with the bundle's pushType,
 * copies tk_p_mti into p_mti, and allows navigation only when puid is present.
 */
package com.cylavik.framework.openapi.arouter_interceptor.interceptor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.oblalor.android.statistic.track.car_detail_page.PushClickTrack;

/**
 * 详情页校验
 */
public class DetailCarPageInterceptor extends AbCheckInterceptor {

    @Override
    public boolean check(Bundle bundle, Context context) {

        // Tracking runs before the puid check, so the event is recorded even when navigation is
        // refused.
        String pushType = bundle.getString("pushType");
        // Only Activity or Application contexts are tracked; any other Context type skips
        // tracking.
        if (context instanceof Activity) {
            new PushClickTrack((Activity) context)
                    .setPushType(pushType)
                    .commit();
        } else if (context instanceof Application) {
            new PushClickTrack((Application) context)
                    .setPushType(pushType)
                    .commit();
        }

        String puid = bundle.getString("puid");

        // 埋点元素-[tk_p_mti]
        String tkPMti = bundle.getString("tk_p_mti");
        // 埋点元素-[p_mti]
        if (TextUtils.isEmpty(tkPMti)) {
            tkPMti = "";
        }
        // Mutates the passed bundle. When tk_p_mti is missing or empty, p_mti is set to an empty
        // string.
        bundle.putString("p_mti",tkPMti);
        // puid为空时不跳转
        return !TextUtils.isEmpty(puid);
    }
}
