/*
 * Handles the "login" call. If the injected user already has a token, it answers status 1 at once.
 * Otherwise it registers itself on the web view bridge for "login_finish", asks native code to log
 * in with the extra key-value pairs, and answers code 1 "executing". When the bridge later calls
 * accept, it reports status 1 or -1 through the callback given to setCallback, depending on
 * whether a token now exists, and then unregisters itself.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.core.util.Consumer;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.hybrid.webview.expend.WebViewWrapper;

import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import org.json.JSONObject;

@AutoRegister
@Target
public class ApiLogin implements Consumer<Object>, NativeApi {

    @Inject
    public WebViewWrapper webView;

    @Inject
    public Provider<UserInfo> userInfoProvider;
    /**
     * extra lives as long as this instance and is only added to, so keys from an earlier parse
     * remain unless overwritten.
     */
    private Map<String, String> extra = new ArrayMap<>();

    @Override
    public boolean parseParams(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String extraStr = jsonObject.optString("extra");
            // "extra" is read as a JSON string, not a nested object; when it is absent, optString
            // gives an empty string, which fails to parse and leaves extra unchanged.
            JSONObject jsonExtra = new JSONObject(extraStr);

            Iterator<String> iterator = jsonExtra.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                extra.put(key, jsonExtra.optString(key));
            }
        } catch (Exception e) {
            // The parameters are optional, so a parse failure still accepts the call.
            return true;
        }

        return true;
    }

    @Override
    public Response execute(Context context) {

        if (userInfoProvider != null
                && userInfoProvider.get() != null
                && !TextUtils.isEmpty(userInfoProvider.get().token)) {
            return Response.of(new Result(1));
        }

        webView.getBridge().registerCallback("login_finish", this);
        webView.getBridge().callNative("login", extra);

        return Response.of(1, "executing", null);
    }

    private ResponseCallback callback;

    @Override
    public void setCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) {
        // The argument from the bridge is not read; success is judged only by whether a token
        // exists when the bridge calls back.
        if (callback != null) {
            if (userInfoProvider != null
                    && userInfoProvider.get() != null
                    && !TextUtils.isEmpty(userInfoProvider.get().token)) {
                callback.callback(Response.of(new Result(1)));
            } else {
                callback.callback(Response.of(new Result(-1)));
            }
        }
        // Unregistering after the first reply means each registration delivers one result.
        webView.getBridge().unregisterCallback("login_finish", this);
    }

    @Override
    public String getName() {
        return "login";
    }

    private static class Result extends Model {
        /**
         * 1 means the user is logged in, and -1 means no token was present after the native login
         * finished.
         */
        public final int status;

        Result(int status) {
            this.status = status;
        }
    }
}
