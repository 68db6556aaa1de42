/*
 * Opens car detail for a puid. It first commits a PushClickTrack with the request's pushType, then
 * navigates to /detail/index with puid and p_mti in a new bundle.
 */
package com.oblalor.android.openapi.command;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.oblalor.android.openapi.BaseCommand;
import com.oblalor.android.statistic.track.car_detail_page.PushClickTrack;
import com.torsavex.cylavik.mp.router.ARouterManager;

/**
 * 打开车详情
 */
public class OpenCarDetailCommand extends BaseCommand {
    @Override
    public void onExecute(Context context) {

        // 统计
        String pushType = request.getBundle().getString("pushType");
        // The track is built from either an Activity or an Application; any other kind of context
        // skips tracking but still navigates.
        if (context instanceof Activity) {
            new PushClickTrack((Activity) context).setPushType(pushType).asyncCommit();
        } else if (context instanceof Application) {
            new PushClickTrack((Application) context).setPushType(pushType).asyncCommit();
        }

        String puid = request.getBundle().getString("puid");
        String pMti = request.getBundle().getString("tk_p_mti");
        Bundle bundle = new Bundle();
        bundle.putString("puid", puid);
        // The request's tk_p_mti is stored as p_mti and defaults to an empty string when missing.
        bundle.putString("p_mti", TextUtils.isEmpty(pMti) ? "" : pMti);
        ARouterManager.navigate("/detail/index", bundle);
    }

    @Override
    public boolean checkParams() {
        // puid is the only required value.
        return !TextUtils.isEmpty(request.getBundle().getString("puid"));
    }
}
