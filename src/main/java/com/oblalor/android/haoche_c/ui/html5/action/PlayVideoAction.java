/*
 * Handles the page's "playVideo" bridge call. checkParams reads videoUrl from the JSON payload and
 * always accepts it. execute then opens SimpleVideoPlayActivity with that URL, or does nothing
 * when the URL is empty, and always returns null.
 */
package com.oblalor.android.haoche_c.ui.html5.action;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.oblalor.android.haoche_c.ui.videoPlayer.SimpleVideoPlayActivity;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

/**
 * H5请求播放视频
 */
public class PlayVideoAction extends BaseJsAction {
    public String videoUrl;

    @Override
    public boolean checkParams(Object data) {
        JSONObject jsonObject = (JSONObject) data;
        // optString yields an empty string when the key is missing, which execute treats as no
        // video to play.
        videoUrl = jsonObject.optString("videoUrl");
        return true;
    }

    @Override
    public Object execute(Activity activity) {
        if (!TextUtils.isEmpty(videoUrl)) {
            Intent intent = new Intent(activity, SimpleVideoPlayActivity.class);
            intent.putExtra("videoUrl", videoUrl);
            activity.startActivity(intent);
        }
        return null;
    }

    @Override
    public String getActionName() {
        return "playVideo";
    }
}
