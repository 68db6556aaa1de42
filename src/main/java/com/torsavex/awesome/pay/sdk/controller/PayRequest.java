/*
 * Lazily created singleton client for the cashier service. It builds the IPayDataService proxy
 * once through the parent's createService and exposes each endpoint as a pass-through Observable.
 * An added interceptor stamps every request with a fresh x-request-id and replaces the User-Agent
 * with the value PayManagerInner.init stored in WebViewFragment.userAgent, so init should run
 * before the first request.
 */
package com.torsavex.awesome.pay.sdk.controller;

import com.torsavex.awesome.pay.base.network.BaseRespData;
import com.torsavex.awesome.pay.base.network.HttpDNSRequest;
import com.torsavex.awesome.pay.base.network.RemoteResponse;
import com.torsavex.awesome.pay.sdk.bean.ChannelOrderData;
import com.torsavex.awesome.pay.sdk.bean.ChannelOrderReqData;
import com.torsavex.awesome.pay.sdk.bean.EBankOrderReqData;
import com.torsavex.awesome.pay.sdk.bean.PayInfoData;
import com.torsavex.awesome.pay.sdk.bean.PayModelReqData;
import com.torsavex.awesome.pay.sdk.bean.PayResultData;
import com.torsavex.awesome.pay.sdk.ui.WebViewFragment;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class PayRequest extends HttpDNSRequest {
    private static PayRequest instance;
    private IPayDataService payService;

    private PayRequest() {
        payService = createService(IPayDataService.class);
    }

    /**
     * Synchronized, so concurrent first calls cannot build two clients; every later call also
     * takes the lock.
     */
    public synchronized static PayRequest getInstance() {
        if (instance == null) {
            instance = new PayRequest();
        }
        return instance;
    }

    public Observable<RemoteResponse<BaseRespData<PayInfoData>>> queryPayMode(PayModelReqData reqData) {
        return payService.queryPayMode(reqData);
    }

    public Observable<RemoteResponse<BaseRespData<ChannelOrderData>>> createAppPayOrder(ChannelOrderReqData reqData) {
        return payService.createChannelOrder(reqData);
    }

    public Observable<RemoteResponse<BaseRespData<ChannelOrderData>>> createEBankOrder(EBankOrderReqData reqData) {
        return payService.createEBankOrder(reqData);
    }

    public Observable<RemoteResponse<BaseRespData<ChannelOrderData>>> createChannelOrder(ChannelOrderReqData reqData) {
        return payService.createAppPayOrder(reqData);
    }

    public Observable<RemoteResponse<BaseRespData<PayResultData>>> queryPayResult(String requestSn,String productType) {
        return payService.queryPayResult(requestSn,productType);
    }

    /**
     * The endpoint paths have no leading slash, so Retrofit appends them to this base, which must
     * end in a slash.
     */
    @Override
    protected String getOnlineBaseUrl() {
        return "https://pay.cashier.example/";
    }

    @Override
    protected String getTestBaseUrl() {
        return "https://paym-cashier.test.example/";
    }

    @Override
    protected List<Interceptor> getInterceptors() {
        // Extends the parent's list instead of replacing it, so the parent's interceptors come
        // before this one.
        List<Interceptor> intercepts = super.getInterceptors();
        intercepts.add(chain -> {
            return addRequestHeaders(chain);
        });
        return intercepts;
    }

    private static Response addRequestHeaders(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        HttpUrl originalHttpUrl = original.url().newBuilder().build();
        Request.Builder requestBuilder = original.newBuilder();
        // Every request gets its own random UUID as its id.
        requestBuilder.addHeader("x-request-id", UUID.randomUUID().toString());
        // Removing the header before adding leaves exactly one User-Agent; addHeader alone would
        // append a second value.
        requestBuilder.removeHeader("User-Agent").addHeader("User-Agent", WebViewFragment.userAgent);
        Request request = requestBuilder.url(originalHttpUrl).build();
        // Passes the rewritten request down the chain and returns its response untouched.
        return chain.proceed(request);
    }
}
