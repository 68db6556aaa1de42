/*
 * Handles the H5 "sendTrack" call, which reports how long a page was viewed. checkParams parses
 * and validates the JSON parameters into fields, and asyncExecute then commits them as an HTML5
 * monitor track event, so the two must run in that order on the same instance.
 */
package com.cylavik.h5.action;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.oblalor.android.statistic.track.common.CommonMonitorTrack;
import com.cylavik.framework.core.track.PageType;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

/**
 * 统计页面停留时长 (pmti)
 */
public class PMtiSendTrackAction extends AsyncBaseJsAction {
    private String mti;
    private long timeOnPage;
    private String trackingType;

    @Override
    public boolean checkParams(Object params) {
        // Null params pass and leave the fields as they were. Missing keys read as "" or 0, so
        // {"mti":"a","tracking_type":"b"} without time_on_page is rejected.
        if (params != null) {
            JSONObject object = (JSONObject) params;
            mti = object.optString("mti");
            timeOnPage = object.optLong("time_on_page");
            trackingType = object.optString("tracking_type");
            if (TextUtils.isEmpty(mti) || timeOnPage == 0 || TextUtils.isEmpty(trackingType)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        // Only a FragmentActivity sends the event; the duration goes out as a string, and the
        // callback is never invoked.
        if (activity != null && activity instanceof FragmentActivity) {
            new CommonMonitorTrack(PageType.HTML5, PMtiSendTrackAction.class)
                    .putParams("mti",mti)
                    .putParams("time_on_page",String.valueOf(timeOnPage))
                    .putParams("tracking_type",trackingType)
                    .asyncCommit();
        }
    }

    @Override
    public String getActionName() {
        return "sendTrack";
    }
}
