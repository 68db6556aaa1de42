/*
 * Process-wide UpgradeRequest, created through the Singleton helper. On the first getApi call it
 * builds the UpgradeApi service with the inherited createService, and it returns that same
 * instance afterwards.
 */
package com.torsavex.awesome.upgrade2.network;

import com.torsavex.awesome.network.WuxianRequest;
import com.torsavex.awesome.utils.Singleton;

public class UpgradeRequest extends WuxianRequest {
    /**
     * single ton
     */
    private static final Singleton<UpgradeRequest> instance = new Singleton<UpgradeRequest>() {
        @Override
        protected UpgradeRequest create() {
            return new UpgradeRequest();
        }
    };

    private UpgradeRequest() {
    }

    public static UpgradeRequest getInstance() {
        return instance.get();
    }

    private UpgradeApi api;

    public UpgradeApi getApi() {
        if (api == null) {
            api = this.createService(UpgradeApi.class);
        }
        return api;
    }
}
