/*
 * Builds request objects for the payment data service and sends them asynchronously through
 * HttpManager, which hands each response to the caller's callback. One lazily created instance
 * holds the request fields. On first access, getInstance runs init, which registers
 * IPayDataService at the base URL and copies the request serial from PayManager into deviceId.
 * Callers should set requestSn and the other public fields before calling getPayMode or
 * getPayOrder, because both copy requestSn into the request at call time.
 */
package com.cylavik.im.paysdk.model;

import com.cylavik.im.httplib.HttpManager;
import com.cylavik.im.httplib.callback.RemoteApiCallback;
import com.cylavik.im.paysdk.paybase.model.bean.BaseReqData;
import com.cylavik.im.paysdk.paybase.model.bean.BaseRespData;
import com.cylavik.im.paysdk.paybase.model.bean.ChannelOrderData;
import com.cylavik.im.paysdk.paybase.model.bean.ChannelOrderReqData;
import com.cylavik.im.paysdk.paybase.model.bean.PayInfoData;
import com.cylavik.im.paysdk.paybase.model.bean.PayModelReqData;
import com.cylavik.im.paysdk.paybase.service.IPayDataService;
import com.cylavik.im.paysdk.paybase.util.ConverterHelper;
import com.cylavik.im.paysdk.paybase.util.UrlHelper;
import com.cylavik.im.paysdk.util.PayManager;

/**
 * desc:这里进行接口请求
 */

public class PayModel {
    /**
     * Set only by init; getInstance reads it so later calls skip init.
     */
    private boolean mIsInit;

    public String requestSn;//流水号
    public String channelId;// 渠道ID
    public String sdkVersion;//sdk版本号
    public String ip;//ip
    public String deviceId;//设备ID
    public String deviceType;//终端类型
    public long money; //金额
    public String userName; //用户名
    public String orderId;//订单ID


    private void buildCommonParam(BaseReqData data) {
        data.requestSn = requestSn;
    }


    public static PayModel getInstance() {
        if (!PayModelHolder.sInstance.mIsInit) {
            PayModelHolder.sInstance.init();
        }
        return PayModelHolder.sInstance;
    }

    /**
     * The JVM creates sInstance when this holder class is first loaded, which happens on the first
     * getInstance call.
     */
    private static class PayModelHolder {
        private static final PayModel sInstance = new PayModel();
    }

    private void init() {
        HttpManager.getInstance().initDataSourceService(UrlHelper.getInstance().getBaseUrl(),
                IPayDataService.class, ConverterHelper.createConverterFactory());
        deviceId = PayManager.getInstance().getRequestSn();
        mIsInit = true;
    }

    private PayModel() {
        channelId = "0";
        sdkVersion = "1.0.0.2";
        ip = "192.168.0.2";
        deviceType = "3";
    }

    public void getPayMode(RemoteApiCallback<BaseRespData<PayInfoData>> callback) {
        PayModelReqData params = new PayModelReqData();
        buildCommonParam(params);
        params.sdkVersion = sdkVersion;
        params.terminalType = deviceType;
        HttpManager.getInstance().execAsyncRequest(IPayDataService.class.getSimpleName(), "getPayMode", callback, params);
    }

    public void getPayOrder(RemoteApiCallback<BaseRespData<ChannelOrderData>> callback, String paymentType) {
        ChannelOrderReqData params = new ChannelOrderReqData();
        buildCommonParam(params);
        params.deviceInfo = deviceId;
        // Integer.valueOf throws NumberFormatException unless paymentType is a decimal integer.
        // For example "2" parses, but "" or null fail before any request is sent.
        params.paymentType = Integer.valueOf(paymentType);
        params.operator = "";
        params.openId = "";
        params.spbillCreateIp = ip;
        HttpManager.getInstance().execAsyncRequest(IPayDataService.class.getSimpleName(), "getchannelOrder", callback, params);
    }

}
