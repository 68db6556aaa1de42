/*
 * Lazily created singleton HTTP client, built on HttpDNSRequest, that exposes the three cashier
 * calls by delegating to an IPayDataService created in the constructor. Its interceptor gives
 * every request a fresh random x-request-id and swaps in WebViewFragment.UserAgent, set by
 * PayManagerInner.init, as the only User-Agent. The base URL overrides supply the online and test
 * hosts.
 */
package com.cylavik.im.paysdk.controller;

import com.cylavik.im.paysdk.bean.ChannelOrderData;
import com.cylavik.im.paysdk.bean.ChannelOrderReqData;
import com.cylavik.im.paysdk.bean.PayInfoData;
import com.cylavik.im.paysdk.bean.PayModelReqData;
import com.cylavik.im.paysdk.bean.PayResultData;
import com.cylavik.im.paysdk.paybase.network.BaseRespData;
import com.cylavik.im.paysdk.paybase.network.HttpDNSRequest;
import com.cylavik.im.paysdk.paybase.network.RemoteResponse;
import com.cylavik.im.paysdk.ui.WebViewFragment;

import io.reactivex.Observable;

import java.util.List;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

public class PayRequest extends HttpDNSRequest {
    private IPayDataService service;
    private static PayRequest instance;

    /**
     * synchronized, so concurrent first calls cannot create two instances.
     */
    public static synchronized PayRequest getInstance() {
        if (instance == null) {
            instance = new PayRequest();
        }
        return instance;
    }

    private PayRequest() {
        super();
        service = createService(IPayDataService.class);
    }

    public Observable<RemoteResponse<BaseRespData<PayInfoData>>> queryPayMode(PayModelReqData reqData) {
        return service.queryPayMode(reqData);
    }

    @Override
    protected List<Interceptor> getInterceptors() {
        // Appends to the list that super returns, so that list must be mutable.
        List<Interceptor> interceptors = super.getInterceptors();

        interceptors.add(chain -> {
            Request request = chain.request();
            HttpUrl httpUrl = request.url().newBuilder().build();
            String requestId = UUID.randomUUID().toString();
            Request.Builder builder = request.newBuilder();
            builder.header("x-request-id", requestId);

            // UserAgent must be non-null when a request runs, since OkHttp rejects a null header
            // value.
            String UA = WebViewFragment.UserAgent;

            // Removing first leaves exactly one User-Agent header.
            builder.removeHeader("User-Agent").addHeader("User-Agent", UA);
            builder.url(httpUrl);

            Request newRequest = builder.build();
            return chain.proceed(newRequest);
        });

        return interceptors;
    }

    public Observable<RemoteResponse<BaseRespData<ChannelOrderData>>> createChannelOrder(ChannelOrderReqData reqData) {
        return service.createChannelOrder(reqData);
    }

    public Observable<RemoteResponse<BaseRespData<PayResultData>>> queryPayResult(String requestSn, String productType) {
        return service.queryPayResult(requestSn, productType);
    }

    @Override
    protected String getOnlineBaseUrl() {
        // IPayDataService paths are relative, so this trailing slash keeps them appended instead
        // of replacing the last path segment.
        return "https://pay.example/";
    }

    @Override
    protected String getTestBaseUrl() {
        return "https://paym-cashier-test.example/";
    }
}
