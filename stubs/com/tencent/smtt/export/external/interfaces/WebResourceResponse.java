// Stand-in for the Tencent X5 (TBS) WebView SDK: a resource response handed back to the web view (plain data).
package com.tencent.smtt.export.external.interfaces;

import java.io.InputStream;
import java.util.Map;

public class WebResourceResponse {
    private String mimeType;
    private String encoding;
    /**
     * The three-argument constructor keeps 200 and "OK" here, where
     * android.webkit.WebResourceResponse leaves the code at 0 and the phrase null.
     */
    private int statusCode = 200;
    private String reasonPhrase = "OK";
    private Map<String, String> responseHeaders;
    private InputStream data;

    public WebResourceResponse() {
    }

    public WebResourceResponse(String mimeType, String encoding, InputStream data) {
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.data = data;
    }

    public WebResourceResponse(String mimeType, String encoding, int statusCode, String reasonPhrase,
                               Map<String, String> responseHeaders, InputStream data) {
        this(mimeType, encoding, data);
        this.statusCode = statusCode;
        this.reasonPhrase = reasonPhrase;
        this.responseHeaders = responseHeaders;
    }

    public String getMimeType() { return mimeType; }

    public void setMimeType(String mimeType) { this.mimeType = mimeType; }

    public String getEncoding() { return encoding; }

    public void setEncoding(String encoding) { this.encoding = encoding; }

    public int getStatusCode() { return statusCode; }

    public String getReasonPhrase() { return reasonPhrase; }

    public void setStatusCodeAndReasonPhrase(int statusCode, String reasonPhrase) {
        this.statusCode = statusCode;
        this.reasonPhrase = reasonPhrase;
    }

    public Map<String, String> getResponseHeaders() { return responseHeaders; }

    public void setResponseHeaders(Map<String, String> headers) { this.responseHeaders = headers; }

    public InputStream getData() { return data; }

    public void setData(InputStream data) { this.data = data; }
}
