package com.torsavex.cylavik.bls.pay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.socialize.base.SocializeConfig;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bls.api.OpenPayService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The pages' openAlipay and openWechat calls (web pages hand their JSON text, React Native pages
 * their ReadableMap). Alipay: the request is read into the caller's params, then getAppPayInfo
 * opens alipayUrl in the Alipay app, as the older web page's AlipayAction does, and answers
 * "alipay", or "unInstalled" with a toast when the app is missing. WeChat: the request is read and
 * sent at once to WeChat as an open-business-view request (its businessType, query and extInfo);
 * checkWechatPay answers whether it was sent and whether WeChat is installed.
 */
public class OpenPayServiceImpl implements OpenPayService {

    private static final Singleton<OpenPayServiceImpl> instance = new Singleton<OpenPayServiceImpl>() {
        @Override
        protected OpenPayServiceImpl create() {
            return new OpenPayServiceImpl();
        }
    };

    /**
     * The last Alipay request, which getAppPayInfo pays.
     */
    private OpenAlipayParams alipayParams;
    private OpenWechatResult wechatResult = new OpenWechatResult();

    private OpenPayServiceImpl() {
    }

    public static OpenPayServiceImpl getInstance() {
        return instance.get();
    }

    /**
     * The third argument tells where the request comes from: true for a React Native page (a
     * ReadableMap), false for a web page (JSON text). Answers false when the request can't be read.
     */
    @Override
    public boolean payWithAlipay(OpenAlipayParams params, Object callbackFucObject, boolean isH5Pay) {
        JSONObject request = readRequest(callbackFucObject, isH5Pay);
        if (params == null || request == null) {
            return false;
        }
        params.requestId = request.optString("requestId");
        params.orderId = request.optString("orderId");
        params.webUrl = request.optString("webUrl");
        params.alipayUrl = request.optString("alipayUrl");
        alipayParams = params;
        return true;
    }

    @Override
    public String getAppPayInfo(Activity activity) {
        Intent alipay = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        ComponentName componentName = alipay.resolveActivity(activity.getPackageManager());
        if (componentName == null) {
            ToastUtil.showFailed("您未安装支付宝app");
            return "unInstalled";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(alipayParams.alipayUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(componentName.getPackageName());
        activity.startActivity(intent);
        return "alipay";
    }

    /**
     * Same reading as payWithAlipay; a request without businessType is not sent and answers false.
     */
    @Override
    public boolean payWithWechat(OpenWechatParams params, Object callbackFucObject, boolean fromRouter) {
        JSONObject request = readRequest(callbackFucObject, fromRouter);
        if (params == null || request == null) {
            return false;
        }
        params.query = request.optString("query");
        params.extInfo = request.optString("extInfo");
        params.requestId = request.optString("requestId");
        params.orderId = request.optString("orderId");
        params.businessType = request.optString("businessType");
        if (TextUtils.isEmpty(params.businessType)) {
            return false;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(Common.getInstance().getContext(), SocializeConfig.wxAppId);
        WXOpenBusinessView.Req req = new WXOpenBusinessView.Req();
        req.businessType = params.businessType;
        req.query = params.query;
        req.extInfo = params.extInfo;
        OpenWechatResult result = new OpenWechatResult();
        result.isWxAppInstalled = api.isWXAppInstalled();
        result.result = api.sendReq(req);
        wechatResult = result;
        return true;
    }

    @Override
    public OpenWechatResult checkWechatPay() {
        return wechatResult;
    }

    private static JSONObject readRequest(Object request, boolean fromReactNative) {
        try {
            if (fromReactNative) {
                return request instanceof ReadableMap ? readMap((ReadableMap) request) : null;
            }
            return request instanceof String ? new JSONObject((String) request) : null;
        } catch (JSONException e) {
            return null;
        }
    }

    private static JSONObject readMap(ReadableMap map) throws JSONException {
        JSONObject json = new JSONObject();
        for (String key : new String[]{"requestId", "orderId", "webUrl", "alipayUrl",
                "query", "extInfo", "businessType"}) {
            if (map.hasKey(key) && map.getType(key) == ReadableType.String) {
                json.put(key, map.getString(key));
            }
        }
        return json;
    }

    @Override
    public OpenPayServiceImpl initialize() {
        return this;
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ServiceDefaults.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);
    }
}
