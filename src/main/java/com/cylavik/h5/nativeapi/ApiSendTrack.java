/*
 * Forwards a tracking event from the page to TrackingHelper. checkParams parses the JSON, keeps
 * the whole object and requires "tracking_type". When that key or "pagetype" is missing, the raw
 * JSON is also reported as a monitor event. execute maps tracking_type to an
 * ITrackingService.TrackType and copies every top-level key of the stored object in as a string
 * parameter. It adds eventSource "h5", sends the event and always replies with an empty success.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.LogUtil2;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

@Target
@AutoRegister
public class ApiSendTrack implements NativeApi {
    private String trackingType;
    private String pageType;

    private JSONObject params;
    private String url;

    // 上报参数不完整时的原始数据
    private void reportRawData(String params){
        // Sends the raw parameter string as a monitor event under the HTML5 page type. Any
        // exception is swallowed, so reporting never changes what checkParams returns.
        try {
            ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder();
            builder.setPageInfo(PageType.HTML5.getName(), "", ApiSendTrack.class.getSimpleName())
                    .put("data", params)
                    .put("url", url)
                    .setEventId("2200000000070070");
            TrackingHelper.trackMonitor(builder.getParams());
        } catch (Exception e) {}
    }

    /**
     * Copies each top-level key with optString, so nested objects and arrays arrive as their JSON
     * text; tracking_type and pagetype are copied too.
     */
    private Map<String, String> collectParams(){
        Map<String, String> data = new HashMap<>();
        Iterator<String> iterator = params.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = params.optString(key);
            data.put(key, value);
        }
        return data;
    }


    @Override
    public String getName() {
        return "sendTrack";
    }

    /**
     * The stored object is kept even when the call is rejected, and a later successful call
     * replaces it.
     */
    @Override
    public boolean checkParams(String param) {
        try {
            if (!TextUtils.isEmpty(param)) {
                JSONObject paramsObj = new JSONObject(param);
                trackingType = paramsObj.optString("tracking_type");
                pageType = paramsObj.optString("pagetype");
                params = paramsObj;
                // A missing tracking_type is reported and then rejects the call.
                if(TextUtils.isEmpty(trackingType)) {
                    reportRawData(paramsObj.toString());
                    return false;
                }

                // A missing pagetype is reported too, but the call goes on with the HTML5 page
                // type.
                if(TextUtils.isEmpty(pageType)) {
                    reportRawData(paramsObj.toString());
                    pageType = PageType.HTML5.getName();
                }
            }
        } catch (Exception e) {

        }

        // Empty input or a parse error still returns true. On a fresh instance trackingType is
        // then null, so TrackType.valueOf throws in execute and the event is dropped.
        return true;
    }

    @Override
    public boolean isAsync() {
        return LogUtil2.defaultIsAsync(this);
    }

    @Override
    public void setCallback(ResponseCallback callback) {
        LogUtil2.defaultSetCallback(this, callback);
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy proxy, String params, @Nullable String expectJsCallbackFun,
                            @Nullable String state, @Nullable Map<String, Object> localMap) {
        try {
            // valueOf needs tracking_type to match a TrackType constant name exactly. Any other
            // value throws, the exception is swallowed and nothing is sent.
            TrackingHelper.trackWithType(ITrackingService.TrackType.valueOf(trackingType),
                    new ITrackingService.ParamsBuilder()
                            .setPageInfo(pageType, "", ApiSendTrack.class.getName())
                            .putAll(collectParams())
                            .put("eventSource", "h5")
                            .getParams());
        } catch (Exception e) { }

        return Response.success(new Model());
    }



}
