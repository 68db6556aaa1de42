/*
 * Copies every key of the JSON argument into a string map and hands the map to the web view bridge
 * as its JS context. All the work happens in parseParams, which always returns true; execute only
 * builds the success reply.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.core;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.hybrid.webview.expend.WebViewWrapper;

import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

@AutoRegister
@Target
public class ApiSetConfig implements NativeApi {

    /**
     * Never cleared, so keys stay for this object's lifetime and repeated keys are overwritten.
     * For example, {"a":1} followed by {"b":"x"} leaves a="1" and b="x".
     */
    private Map<String, String> configs = new ArrayMap<>();

    @Inject
    public WebViewWrapper webView;

    @Override
    public boolean parseParams(String nativeParams) {
        try {
            JSONObject jsonObject = new JSONObject(nativeParams);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // optString turns non-string values into text, so 1 is stored as "1".
                configs.put(key, jsonObject.optString(key));
            }
        } catch (JSONException e) { }
        webView.getBridge().setJsContext(configs);
        return true;
    }

    @Override
    public Response execute(Context context) {
        return Response.success(new Model());
    }

    @Override
    public String getName() {
        return "setJSContext";
    }
}
