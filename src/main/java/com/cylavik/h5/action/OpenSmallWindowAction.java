/*
 * Implements the "openSmallWindow" web-bridge action. checkParams reads the page's JSON, parses
 * small_window_config into an OpenSmallModel with fastjson, and pulls reserve_id and source_module
 * out of the extra string. asyncExecute copies these values into a new OpenSmallModel and opens
 * the window through LiveWaitService. When the listener reports a result, it is logged to tracking
 * and returned to the page as {"result": n}.
 */
package com.cylavik.h5.action;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.LiveWaitService;
import com.torsavex.cylavik.mp.api.TrackingMonitorService;
import com.torsavex.cylavik.mp.api.TrackingService;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

@AutoRegister
@Target
public class OpenSmallWindowAction extends AsyncBaseJsAction {
    private String storeId;
    private String clueId;
    private String extra;
    /**
     * Both timing fields default to 0 when the key is missing or not numeric.
     */
    private long callStartTime;
    private long maxCallTime;
    private String smallWindowConfig;
    /**
     * Set only when small_window_config is non-empty. Otherwise a model parsed by an earlier
     * checkParams call stays in place.
     */
    private LiveWaitService.OpenSmallModel smallModel;
    /**
     * Taken from the extra JSON string, not from the top-level parameters.
     */
    private String reserveId;
    private String sourceModule;
    private JSONObject params;
    private String callPageUrl;

    @Override
    public void asyncExecute(Activity activity, final WVJBWebViewClient.WVJBResponseCallback callback) {
        // A fresh model is built on each call, so only the display fields below come from the
        // parsed config.
        LiveWaitService.OpenSmallModel model = new LiveWaitService.OpenSmallModel();
        model.clueId = clueId;
        model.storeId = storeId;
        model.extra = extra;
        model.callStartTime = callStartTime;
        model.maxCallTime = maxCallTime;
        model.reserveId = reserveId;
        model.sourceModule = sourceModule;
        model.callPageUrl = callPageUrl;
        // Only the two icon URLs and two texts are taken from the config, and every other field of
        // the parsed model is ignored.
        if (smallModel != null) {
            model.call_icon_url = smallModel.call_icon_url;
            model.call_text = smallModel.call_text;
            model.time_out_icon_url = smallModel.time_out_icon_url;
            model.time_out_text = smallModel.time_out_text;
        }
        Common.getInstance();
        Common.getService(LiveWaitService.class).openSmallWindow(activity, model, new LiveWaitService.OpenWaitListener() {

            @Override
            public void onResult(int result) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("result", result);
                } catch (JSONException e) {
                    // ignored
                }

                // openLiveWatch uses the same event id, and "openSmallWindow" in methodName tells
                // them apart.
                Common.getService(TrackingMonitorService.class).track(
                        "2300000003210001",
                        "",
                        new TrackingService.ParamsBuilder()
                                .put("methodName", "openSmallWindow")
                                .put("requestParams", params == null ? "" : params.toString())
                                .put("responseParams", jsonObject.toString())
                                .build());

                if (callback != null) {
                    callback.callback(jsonObject);
                }
            }
        });
    }

    @Override
    public boolean checkParams(Object params) {
        // Non-JSONObject input is accepted, and all fields keep their current values.
        if (params instanceof JSONObject) {
            this.params = (JSONObject) params;
            storeId = this.params.optString("store_id");
            clueId = this.params.optString("clue_id");
            extra = this.params.optString("extra");
            // optLong also parses numeric strings, and anything else falls back to 0.
            callStartTime = this.params.optLong("call_start_time", 0);
            maxCallTime = this.params.optLong("max_call_time", 0);
            smallWindowConfig = this.params.optString("small_window_config");
            callPageUrl = this.params.optString("call_page_url");
            if (!TextUtils.isEmpty(smallWindowConfig)) {
                smallModel = JSON.parseObject(smallWindowConfig, LiveWaitService.OpenSmallModel.class);
            }

            // extra must hold a JSON object string. If it is empty or cannot be parsed, reserveId
            // and sourceModule keep any values from an earlier call.
            if (!TextUtils.isEmpty(extra)) {
                try {
                    JSONObject jsonObject = new JSONObject(extra);
                    reserveId = jsonObject.optString("reserve_id");
                    sourceModule = jsonObject.optString("source_module");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    @Override
    public String getActionName() {
        return "openSmallWindow";
    }
}
