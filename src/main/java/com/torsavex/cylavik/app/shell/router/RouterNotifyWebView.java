/*
 * Handles the /app/notifyWebview route by broadcasting a JSON payload to every webview.
 * handleRoute parses the data parameter as JSON and registers a BroadcatAllWebviewEvent carrying
 * it with EventBusService. It then dispatches the same JSON string as a broadcatAllWebview event
 * through ICHDBusService. Unlike the other routes here, no context is read.
 */
package com.torsavex.cylavik.app.shell.router;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ICHDBusService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.event.BroadcatAllWebviewEvent;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通知全部webview
 */
@Route(path = "/app/notifyWebview")
public class RouterNotifyWebView extends OpenAPIService.GzApiService {

    @Override
    public void handleRoute(final String host, String path, Map<String, String> params) {
        if (EmptyUtil.isEmpty(params)) {
            return;
        }
        String data = params.get("data");
        if (TextUtils.isEmpty(data)) return;
        // Invalid JSON is caught and logged, and then neither the EventBus registration nor the
        // dispatch takes place.
        try {
            JSONObject infoJson = new JSONObject(data);
            BroadcatAllWebviewEvent broadcatAllWebviewEvent = new BroadcatAllWebviewEvent();
            broadcatAllWebviewEvent.mInfoJson = infoJson;

            EventBusService.getInstance().register(broadcatAllWebviewEvent);
            Common.getService(ICHDBusService.class).dispatchEvent("broadcatAllWebview", infoJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
