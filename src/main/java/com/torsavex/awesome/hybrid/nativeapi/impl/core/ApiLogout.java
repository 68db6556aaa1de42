/*
 * Handles the "logout" call, mirroring login. When the injected user has an empty token, it
 * succeeds at once with an empty Model. Otherwise it registers for "logout_finish" on the bridge,
 * asks native code to log out, and answers code 1 "executing". accept turns the native reply into
 * success or error -20001 through the callback set by setCallback.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.util.Consumer;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.hybrid.webview.expend.WebViewWrapper;

import javax.inject.Inject;
import javax.inject.Provider;

@AutoRegister
@Target
public class ApiLogout implements Consumer<Object>, NativeApi {

    @Inject
    public WebViewWrapper webView;

    @Inject
    public Provider<UserInfo> userInfoProvider;

    @Override
    public Response execute(Context context) {
        // The early success needs a provider and a user whose token is empty; a missing provider
        // or user goes on to call native code.
        if (userInfoProvider != null
                && userInfoProvider.get() != null
                && TextUtils.isEmpty(userInfoProvider.get().token)) {
            return Response.of(new Model());
        }

        webView.getBridge().registerCallback("logout_finish", this);
        webView.getBridge().callNative("logout", null);

        return Response.of(1, "executing", null);
    }

    private ResponseCallback callback;

    @Override
    public void setCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) {
        // A token that is already empty counts as success whatever the reply is, and this path
        // returns before unregistering.
        if (userInfoProvider != null
                && userInfoProvider.get() != null
                && TextUtils.isEmpty(userInfoProvider.get().token)) {
            callback.callback(Response.of(new Model()));
            return;
        }

        // Only a Boolean reply finishes the exchange: true is success, false is error -20001, and
        // any other value leaves this object registered for a later reply.
        if (o instanceof Boolean) {
            if ((Boolean) o) {
                callback.callback(Response.of(new Model()));
            } else {
                callback.callback(Response.of(-20001, "logout fail"));
            }
            webView.getBridge().unregisterCallback("logout_finish", this);
        }
    }

    @Override
    public String getName() {
        return "logout";
    }


}
