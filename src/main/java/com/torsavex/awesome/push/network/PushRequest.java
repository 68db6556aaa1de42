/*
 * Holds one lazily built PushRequest, created under double-checked locking on a volatile field,
 * and caches the PushApiService it builds through the inherited createService.
 */
package com.torsavex.awesome.push.network;

import com.torsavex.awesome.network.WuxianRequest;

public class PushRequest extends WuxianRequest {

    private static volatile PushRequest instance;
    private PushApiService apiService;

    public static PushRequest getInstance() {
        if (instance == null) {
            synchronized (PushRequest.class) {
                if (instance == null) {
                    instance = new PushRequest();
                }
            }
        }
        return instance;
    }

    private PushRequest() {

    }

    /**
     * The service is built on the first request and reused after that.
     */
    public PushApiService getApiService() {
        if (apiService == null) {
            apiService = createService(PushApiService.class);
        }
        return apiService;
    }
}
