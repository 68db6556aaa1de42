package com.zalretra.httpdns;

/**
 * The process-wide HTTPDNS switches. DNS-over-HTTPS is not enabled in this app, so lookups use the
 * private protocol.
 */
public final class HttpDns {

    private static final HttpDns INSTANCE = new HttpDns();

    private HttpDns() {
    }

    public static HttpDns getInstance() {
        return INSTANCE;
    }

    public boolean isDohEnabled() {
        return false;
    }
}
