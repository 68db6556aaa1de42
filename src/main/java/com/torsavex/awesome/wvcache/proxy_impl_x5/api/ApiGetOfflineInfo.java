/*
 * Answers the bridge call "getOfflineInfo" with offline-cache details for a page URL. checkParams
 * parses the JSON parameter and stores its "url" in an instance field, and execute reads that
 * field later, so checkParams must run first on the same instance. The lookup goes through the
 * cache proxy held by WvCacheProxyImplHolder. Whenever the URL, the proxy or a looked-up value is
 * missing, the matching result field stays an empty string, and the reply is still a success.
 */
package com.torsavex.awesome.wvcache.proxy_impl_x5.api;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.wvcache.proxy.IWebCacheProxy;
import com.torsavex.awesome.wvcache.proxy.WvCacheProxyImplHolder;

import java.util.Map;

import org.json.JSONObject;

@AutoRegister
@Target
public class ApiGetOfflineInfo implements NativeApi {
    /**
     * Holds the value the last checkParams call parsed; execute has no other source for the URL,
     * since it ignores its own param argument.
     */
    private String url;

    @Override
    public boolean checkParams(String param) {
        try {
            // Malformed JSON throws into the catch, which leaves url empty, and a missing key
            // gives optString's empty default. For example, param "{}" gives url "", and
            // checkParams returns false.
            JSONObject jsonObject = new JSONObject(param);
            url = jsonObject.optString("url");
        } catch (Exception e) {
            url = "";
        }

        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return true;
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy proxy, String param, @Nullable String callback, @Nullable String hybridId, @Nullable Map<String, Object> originParams) {
        // Covers execute running after checkParams returned false, or without it: an all-empty
        // result is still sent as a success.
        if (TextUtils.isEmpty(url)) {
            OfflineInfoResult result = new OfflineInfoResult("", "");
            return Response.success(result);
        }
        OfflineInfoResult result = queryOfflineInfo(url);
        return Response.success(result);
    }

    private OfflineInfoResult queryOfflineInfo(String url) {

        OfflineInfoResult result = new OfflineInfoResult("", "");
        IWebCacheProxy webViewProxy = WvCacheProxyImplHolder.getInstance().getWebViewProxy();
        // With no proxy registered in the holder, both result fields stay "".
        if (webViewProxy == null) {
            return result;
        }

        // The string from getLocalPath(url) is stored as packageName, and only a non-empty one is
        // passed to getProxyUrl to fill version, so version is never set without packageName.
        String packageName = webViewProxy.getLocalPath(url);
        if (!TextUtils.isEmpty(packageName)) {
            result.packageName = packageName;
            String version = webViewProxy.getProxyUrl(packageName);
            if (!TextUtils.isEmpty(version)) {
                result.version = version;
            }
        }

        return result;
    }

    @Override
    public String getName() {
        return "getOfflineInfo";
    }

    /**
     * Model subclass carrying the two strings returned to the page; both start as whatever the
     * constructor receives, which is "" at every call site here.
     */
    private static class OfflineInfoResult extends Model {
        public String packageName;
        public String version;

        private OfflineInfoResult(String packageName, String version) {
            this.packageName = packageName;
            this.version = version;
        }
    }

}
