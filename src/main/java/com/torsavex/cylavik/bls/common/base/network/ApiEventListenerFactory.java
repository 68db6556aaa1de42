/*
 * Gives each OkHttp call a fresh ApiEventListener with an empty source, so timing and error state
 * stay separate per call.
 */
package com.torsavex.cylavik.bls.common.base.network;

import androidx.annotation.NonNull;

import okhttp3.Call;
import okhttp3.EventListener;

public class ApiEventListenerFactory implements EventListener.Factory {
    @NonNull
    @Override
    public EventListener create(@NonNull Call call) {
        return new ApiEventListener("");
    }
}
