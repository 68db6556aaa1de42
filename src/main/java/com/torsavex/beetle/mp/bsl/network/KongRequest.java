/*
 * A lazily created singleton request configuration that adds no business interceptors and returns
 * empty base URLs for the test, pre-release and online environments.
 */
package com.torsavex.beetle.mp.bsl.network;

import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.network.ext.XBaseRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

public class KongRequest extends XBaseRequest {
    private static final Singleton<KongRequest> instance = new Singleton<KongRequest>() {
        @Override
        protected KongRequest create() {
            return new KongRequest();
        }
    };

    @Override
    public List<Interceptor> getBusinessInterceptors() {
        // Returns a new empty list on each call.
        return new ArrayList<>();
    }

    @Override
    protected String getTestBaseUrl() {
        return "";
    }

    @Override
    protected String getPreBaseUrl() {
        return "";
    }

    @Override
    protected String getOnlineBaseUrl() {
        return "";
    }

    private KongRequest() {
    }
}
