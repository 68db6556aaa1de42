/*
 * Holds one lazily created, process-wide request object for the push API and exposes the push
 * service interface, which the inherited createService builds on first use. Test and stage base
 * URLs are supplied by overriding hooks of the base request class.
 */
package com.torsavex.awesome.push.network;

import com.torsavex.awesome.network.WuxianRequest;

public class PushLaunchRequest extends WuxianRequest {

    private static volatile PushLaunchRequest instance;

    private PushApiService pushApiService;

    private PushLaunchRequest() {
    }

    /**
     * Double-checked locking on the volatile field creates at most one instance, even when threads
     * race on first use.
     */
    public static PushLaunchRequest getInstance() {

        if (instance == null) {
            synchronized (PushLaunchRequest.class) {
                if (instance == null) {
                    instance = new PushLaunchRequest();
                }
            }
        }

        return instance;
    }

    public PushApiService getPushApiService() {

        if (pushApiService == null) {
            pushApiService = createService(PushApiService.class);
        }
        return pushApiService;
    }

    @Override
    protected String getTestBaseUrl() {
        return "https://app-push-api.test-host.example";
    }

    @Override
    protected String getStageBaseUrl() {
        return "https://app-push-api.stage-host.example";
    }

}
