package com.torsavex.awesome.network;

/**
 * Base of the Retrofit request holders of the shared modules; see
 * tech.cylavik.component.network.BaseRequest, which builds the client from the hooks subclasses
 * override (base urls, interceptors, timeouts, certificates).
 */
public abstract class BaseRequest extends tech.cylavik.component.network.BaseRequest {

    protected BaseRequest() {
        super();
    }

    /**
     * Base urls of the pre-release and stage servers; the online one unless a request has them.
     */
    protected String getPreBaseUrl() {
        return getOnlineBaseUrl();
    }

    protected String getStageBaseUrl() {
        return getOnlineBaseUrl();
    }
}
