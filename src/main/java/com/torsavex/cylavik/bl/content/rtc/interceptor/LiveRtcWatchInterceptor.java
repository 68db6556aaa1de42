/*
 * Handles a router request for the /rtc/room path. It reads the room parameters from the Bundle,
 * reports them in a tracking event, and asks LiveWatchService to enter the live room. check does
 * the work, intercept lets the open-API interceptor interface reach the same logic, and getName
 * returns the path string.
 */
package com.torsavex.cylavik.bl.content.rtc.interceptor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.torsavex.cylavik.mp.api.OpenAPIService;

@Target
@AutoRegister
public class LiveRtcWatchInterceptor implements IRouterService.BaseCheckInterceptor, OpenAPIService.AbCheckInterceptor {
    @Override
    public boolean check(String path, Bundle bundle, Context context) {
        if(bundle != null) {
            //storeId 门店id
            //clueId 线索id
            //roomId 房间号
            //extra 扩展字段
            //pMti mti tk_p_mti
            boolean key_no_request_id = bundle.getBoolean("key_no_request_id");
            String storeId = bundle.getString("store_id");
            String clueId = bundle.getString("clue_id");
            String roomId = bundle.getString("room_id");
            String extra = bundle.getString("extra");
            String p_mti = bundle.getString("tk_p_mti");
            String endWithJump = bundle.getString("endWithJump");
            String alertBeforeClose = bundle.getString("alertBeforeClose");
            String needAutoAudio = bundle.getString("needAutoAudio");


            JSONObject requestParams = new JSONObject();
            // Each value is recorded as read, nulls included; the flag goes in as the string true
            // or false.
            requestParams.put("noRequestId", String.valueOf(key_no_request_id));
            requestParams.put("storeId", storeId);
            requestParams.put("clueId", clueId);
            requestParams.put("roomId", roomId);
            requestParams.put("extra", extra);
            requestParams.put("pMti", p_mti);
            requestParams.put("endWithJump", endWithJump);
            requestParams.put("alertBeforeClose", alertBeforeClose);
            requestParams.put("needAutoAudio", needAutoAudio);

            Common.getService(ITrackingMonitorService.class).trackEvent("2300000003210001", ""
                    , new ITrackingService.ParamsBuilder().put("methodName", "LiveRtcWatchInterceptor")
                            .put("requestParams", JSON.toJSONString(requestParams)).getParams());

            // With the flag set, the event is still tracked, but no room is entered and the method
            // returns true.
            if (key_no_request_id) {
                return true;
            }

            // The passed context is used when it is an Activity; otherwise the app's current
            // activity is used.
            Activity currentActivity = Common.getInstance().getCurrentActivity();
            if(context instanceof Activity) {
                currentActivity = (Activity)context;
            }

            // Only the exact string 1 turns on automatic audio; null or any other value leaves it
            // off.
            boolean needAutoOpenAudio = "1".equals(needAutoAudio);

            Common.getService(LiveWatchService.class).enterLiveRoom(currentActivity, storeId, clueId, roomId, extra, p_mti
                    ,endWithJump, alertBeforeClose, needAutoOpenAudio,null);

        }
        // Reached both after entering the room and for a null bundle, where nothing is done.
        return false;
    }

    @Override
    public String getName() {
        return "/rtc/room";
    }

    /**
     * The older open-api registry (ARouterInterceptorConfig) asks through intercept; it answers as check.
     */
    @Override
    public boolean intercept(String key, Bundle bundle, Context context) {
        return check(key, bundle, context);
    }
}
