/*
 * Implements the "openLiveWatch" web-bridge action. checkParams copies the page's parameters into
 * fields, and asyncExecute records them in a tracking event before passing them to
 * LiveWatchService.openLiveWatch. The response callback is never called.
 */
package com.cylavik.h5.action;

import android.app.Activity;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.LiveWatchService;
import com.torsavex.cylavik.mp.api.TrackingMonitorService;
import com.torsavex.cylavik.mp.api.TrackingService;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

/**
 * 开启直播观看
 */
@AutoRegister
@Target
public class OpenLiveWatchAction extends AsyncBaseJsAction {
    /**
     * Each string field comes from optString, so a missing key gives "" rather than null, once a
     * JSONObject was received.
     */
    private String storeId;
    private String clueId;
    private String roomId;
    private String extra;
    private JSONObject params;
    private String tkPMti;
    private String endWithJump;
    private String alertBeforeClose;
    /**
     * Read with optInt, so it is 0 when missing.
     */
    private int needAutoAudio;

    @Override
    public void asyncExecute(Activity activity, final WVJBWebViewClient.WVJBResponseCallback callback) {
        // Rebuilds the outgoing parameters so the tracking event can log them next to the raw
        // request under "responseParams".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("store_id", storeId);
            jsonObject.put("clue_id", clueId);
            jsonObject.put("room_id", roomId);
            jsonObject.put("extra", extra);
            jsonObject.put("tk_p_mti", tkPMti);
            jsonObject.put("endWithJump", endWithJump);
            jsonObject.put("alertBeforeClose", alertBeforeClose);
            jsonObject.put("needAutoAudio", needAutoAudio);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // openSmallWindow uses the same event id, and methodName tells the two apart.
        Common.getService(TrackingMonitorService.class).track(
                "2300000003210001",
                "",
                new TrackingService.ParamsBuilder()
                        .put("methodName", "openLiveWatch")
                        .put("requestParams", params == null ? "" : params.toString())
                        .put("responseParams", jsonObject.toString())
                        .build());

        Common.getInstance();
        // Only needAutoAudio == 1 turns auto audio on; for example 0 or 2 both pass false.
        Common.getService(LiveWatchService.class).openLiveWatch(activity, storeId, clueId, roomId, extra, tkPMti, endWithJump, alertBeforeClose, needAutoAudio == 1, null);
    }

    @Override
    public boolean checkParams(Object params) {
        // Non-JSONObject input is accepted, and fields keep their current values, null for a fresh
        // instance.
        if (params instanceof JSONObject) {
            this.params = (JSONObject) params;
            storeId = this.params.optString("store_id");
            clueId = this.params.optString("clue_id");
            roomId = this.params.optString("room_id");
            extra = this.params.optString("extra");
            tkPMti = this.params.optString("tk_p_mti");
            endWithJump = this.params.optString("endWithJump");
            alertBeforeClose = this.params.optString("alertBeforeClose");
            needAutoAudio = this.params.optInt("needAutoAudio");
        }
        return true;
    }

    @Override
    public String getActionName() {
        return "openLiveWatch";
    }
}
