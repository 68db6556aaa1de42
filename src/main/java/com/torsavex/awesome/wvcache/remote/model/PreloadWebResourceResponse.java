/*
 * Pairs a flag saying whether a WebView request should be intercepted with the WebResourceResponse
 * to serve; both fields are public and can be changed after construction.
 */
package com.torsavex.awesome.wvcache.remote.model;

import android.webkit.WebResourceResponse;

public class PreloadWebResourceResponse {
    public boolean shouldIntercept;
    public WebResourceResponse webResourceResponse;

    public PreloadWebResourceResponse(boolean shouldIntercept, WebResourceResponse webResourceResponse) {
        this.shouldIntercept = shouldIntercept;
        this.webResourceResponse = webResourceResponse;
    }
}
