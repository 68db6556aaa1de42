/*
 * Creates a new ApiEventListener for every OkHttp call, except that a factory whose source is
 * SOURCE_REACT_NATIVE returns the no-op listener for GET requests to static.example hosts.
 */
package com.torsavex.awesome.grn.core.interceptor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Locale;

import okhttp3.Call;
import okhttp3.EventListener;

public class ApiEventListenerFactory implements EventListener.Factory {
    private String defaultSource = ApiEventListener.SOURCE_REACT_NATIVE;
    private String source;

    public ApiEventListenerFactory() {
        this("");
    }

    public ApiEventListenerFactory(String source) {
        this.source = source;
    }

    private boolean isStaticResource(Call call) {
        try {
            if (!"get".equalsIgnoreCase(call.request().method())) {
                return false;
            }
            String host = call.request().url().host();
            if (TextUtils.isEmpty(host)) {
                return false;
            }
            // Matches static.example itself and any subdomain such as img.static.example, ignoring
            // case; any error counts as not static.
            return host.toLowerCase(Locale.US).endsWith(".static.example") || host.equalsIgnoreCase("static.example");
        } catch (Exception e) {
            return false;
        }
    }

    @NonNull
    @Override
    public EventListener create(@NonNull Call call) {
        // The no-arg constructor sets an empty source, which differs from the default, so only a
        // factory built with SOURCE_REACT_NATIVE skips static resources.
        if (!defaultSource.equals(source)) {
            return new ApiEventListener(source);
        }
        if (isStaticResource(call)) {
            return EventListener.NONE;
        }
        return new ApiEventListener(source);
    }
}
