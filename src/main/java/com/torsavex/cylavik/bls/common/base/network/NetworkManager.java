/*
 * Lazily created singleton that supplies the common query parameters and the common headers to the
 * host service through two callbacks.
 */
package com.torsavex.cylavik.bls.common.base.network;

import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.beetle.mp.bsal.api.IHostService;
import com.torsavex.cylavik.bls.common.base.network.utils.CommonRequestUtil;

import java.util.Map;

public class NetworkManager {

    private static final Singleton<NetworkManager> instance = new Singleton<NetworkManager>() {
        @Override
        protected NetworkManager create() {
            return new NetworkManager();
        }
    };

    @Instance
    public static NetworkManager getInstance() {
        return instance.get();
    }

    /**
     * Each callback asks CommonRequestUtil again every time it is invoked, so the parameters and
     * headers reflect current values rather than a copy taken at registration.
     */
    public void registerInterceptors() {
        Common.getService(IHostService.class).setBasicInterceptor(new IHostService.NetworkBasicInterceptorImpl() {
            @Override
            public Map<String, String> getBasicParams() {
                return CommonRequestUtil.getCommonParams();
            }
        });
        Common.getService(IHostService.class).setHeaderInterceptor(new IHostService.NetworkHeaderInterceptorImpl() {
            @Override
            public Map<String, String> getHeaderParams() {
                return CommonRequestUtil.getCommonHeaders();
            }
        });
    }

    /**
     * Private so that instances come only from the singleton.
     */
    private NetworkManager() {

    }
}
