/*
 * Builds the API service used by Flutter network calls: one shared delegate picks a request class
 * by host code and returns that request's service. Host 1 and any unrecognised code use
 * FlutterMApiRequest, and host 2 uses FlutterLiveSdkRequest.
 */
package com.torsavex.beetle.mp.brl.flutter.net;

import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.beetle.mp.bsl.network.flutter.FlutterAPIService;
import com.torsavex.beetle.mp.bsl.network.flutter.FlutterLiveSdkRequest;
import com.torsavex.beetle.mp.bsl.network.flutter.FlutterMApiRequest;

public class FlutterNetDelegate {
    /**
     * Holder for the one shared delegate; its create method builds the object that getInstance
     * returns through get.
     */
    private static final Singleton<FlutterNetDelegate> instance = new Singleton<FlutterNetDelegate>() {
        @Override
        protected FlutterNetDelegate create() {
            return new FlutterNetDelegate();
        }
    };

    /**
     * 主接口
     */
    public static final int HOST_NATIVE = 1;
    /**
     * 直播
     */
    public static final int HOST_LIVE_SDK = 2;

    public static FlutterNetDelegate getInstance() {
        return instance.get();
    }

    /**
     * Each call builds a new request object from the same five settings and returns its service.
     * For example, host 0 or 7 reaches default, breaks out and uses the FlutterMApiRequest return
     * at the end.
     */
    public FlutterAPIService createService(int host, String baseUrl, String eid, String secret, String appKey
            , long timeoutMills) {
        switch (host) {
            case HOST_NATIVE:
                return new FlutterMApiRequest(baseUrl, eid, secret, appKey, timeoutMills).getApiService();
            case HOST_LIVE_SDK:
                return new FlutterLiveSdkRequest(baseUrl, eid, secret, appKey, timeoutMills).getApiService();
            default:
                break;
        }
        return new FlutterMApiRequest(baseUrl, eid, secret, appKey, timeoutMills).getApiService();
    }

}
