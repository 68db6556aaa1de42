/*
 * OkHttp factory that picks an event listener for each call by the request tag. A tag whose string
 * equals "apm_pic_glide", ignoring case, gets a GlideEventListener; everything else gets an
 * APMEventListener.
 */
package com.cylavik.apm.capture.listener;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * OkHttp3监听Factory类
 */
public class APMEventListenerFactory implements EventListener.Factory {
    public static final String REQUEST_TAG_GLIDE = "apm_pic_glide";

    /**
     * 创建OkHttp3EventListener
     */
    @Override
    public EventListener create(Call call) {
        Object apmRequestTag = getRequestTag(call);
        if (apmRequestTag != null && REQUEST_TAG_GLIDE.equalsIgnoreCase(apmRequestTag.toString())) {
            return new GlideEventListener();
        }
        return new APMEventListener();
    }

    /**
     * 获取APM标签
     */
    private Object getRequestTag(Call call) {
        // A null call or request yields a null tag, which falls through to the default listener.
        if (call == null || call.request() == null) {
            return null;
        }
        return call.request().tag();
    }
}
