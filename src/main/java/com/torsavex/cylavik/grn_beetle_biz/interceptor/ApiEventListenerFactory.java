/*
 * Creates an event listener for each OkHttp call. A factory built with source-react-native returns
 * EventListener.NONE for GET requests whose host's top private domain equals samplestatic.example,
 * so those calls go untracked. Every other call gets a new ApiEventListener that carries the
 * source.
 */
package com.torsavex.cylavik.grn_beetle_biz.interceptor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.common.net.InternetDomainName;

import java.util.Locale;

import okhttp3.Call;
import okhttp3.EventListener;

public class ApiEventListenerFactory implements EventListener.Factory {
    private String source;
    private String SOURCE_REACT_NATIVE = "source-react-native";

    /**
     * An empty source means the react-native filter is never applied.
     */
    public ApiEventListenerFactory() {
        this("");
    }

    public ApiEventListenerFactory(String source) {
        this.source = source;
    }

    @NonNull
    @Override
    public EventListener create(@NonNull Call call) {
        if (SOURCE_REACT_NATIVE.equals(source)) {
            boolean bool = false;
            // Any exception in this check, such as a host Guava cannot parse as a domain, leaves
            // bool false, so the call is tracked.
            try {
                bool = call.request().method().toLowerCase(Locale.ROOT).equals("get")
                        && !TextUtils.isEmpty(call.request().url().host())
                        && TextUtils.equals("samplestatic.example", InternetDomainName.from(call.request().url().host()).topPrivateDomain().toString());
            } catch (Exception e) {
                // 静默异常
            }
            if (bool) {
                return EventListener.NONE;
            } else {
                return new ApiEventListener(source);
            }
        }
        return new ApiEventListener(source);
    }
}
