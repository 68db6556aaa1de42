/*
 * Opens SimpleVideoPlayActivity for the playVideo call, passing the page's videoUrl and tk_p_mti
 * values as extras of the same names, and returns nothing to the page.
 */
package com.cylavik.h5.action;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.oblalor.android.haoche_c.ui.videoPlayer.SimpleVideoPlayActivity;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

public class PlayVideoAction extends BaseJsAction {

    public String videoUrl;
    public String trackingMti;

    @Override
    public boolean checkParams(Object args) {
        // args is cast to JSONObject; optString yields an empty string for a missing key, so a
        // call without videoUrl is accepted here but starts nothing.
        JSONObject jsonObject = (JSONObject) args;
        this.videoUrl = jsonObject.optString("videoUrl");
        this.trackingMti = jsonObject.optString("tk_p_mti");
        return true;
    }

    @Override
    public Object execute(Activity activity) {
        if (!TextUtils.isEmpty(videoUrl)) {
            Intent intent = new Intent(activity, SimpleVideoPlayActivity.class);
            intent.putExtra("videoUrl", videoUrl);
            intent.putExtra("tk_p_mti", trackingMti);
            activity.startActivity(intent);
        }
        return null;
    }

    @Override
    public String getActionName() {
        return "playVideo";
    }
}
