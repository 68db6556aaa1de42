/*
 * Wraps MSDKDnsResolver as a lazily created singleton that resolves host names over HTTP DNS. init
 * must run with the Application before getAddressByHost is used. It first sets up UserAction
 * reporting, where any failure is ignored, and then configures the resolver with the app key, DNS
 * id, key, server address, log flag and a 1000 ms timeout. getAddressByHost returns null instead
 * of throwing whenever it declines or fails to resolve, so callers need a fallback to ordinary
 * DNS.
 */
package com.torsavex.galaxy.network.dns;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.torsavex.galaxy.utils.Singleton;
import com.tencent.beacon.event.UserAction;
import com.tencent.msdk.dns.MSDKDnsResolver;

/**
 * HttpDns封装类
 */
public final class HttpDnsService {

    /**
     * Also passed to the resolver as its app id in init, so reporting and resolution share one
     * key.
     */
    private static final String TENCENT_APP_KEY = "YOUR_TENCENT_APP_KEY";
    private static final String TENCENT_DNS_ID = "YOUR_TENCENT_DNS_ID";

    private HttpDnsService(){}

    private static final Singleton<HttpDnsService> INSTANCE = new Singleton<HttpDnsService>() {
        @Override
        protected HttpDnsService create() {
            return new HttpDnsService();
        }
    };

    public static HttpDnsService getInstance(){
        return INSTANCE.get();
    }

    public void init(Application app) {
        init(app, false);
    }

    public void init(Application app, boolean isTesting) {

        // 设置上报的bugly key
        try{
            // Exceptions here are swallowed so that a reporting setup failure never stops the
            // resolver from being initialised below.
            UserAction.setAppKey(TENCENT_APP_KEY);
            // 初始化UserAction
            UserAction.initUserAction(app);
        }catch (Exception ignored){}

        MSDKDnsResolver.getInstance().init(app.getApplicationContext(),
                TENCENT_APP_KEY, //AppI，需要腾讯HttpDns后台申请
                TENCENT_DNS_ID, //DnsId，需要腾讯HttpDns后台申请
                "YOUR_TENCENT_DNS_KEY", //加密算法密钥，需要腾讯HttpDns后台申请
                "119.29.29.99", //非标端口接口示例ip
                isTesting, //是否打印日志测试
                1000);  //解析超时时间（ms）

        //设置增量更新(根据实际使用设置)
        MSDKDnsResolver.getInstance().WGSetDnsOpenId(TENCENT_DNS_ID);
    }

    /**
     * Returns null when an HTTP proxy is configured, when domain is empty, or when the resolver
     * throws; the exception is only logged.
     */
    public String getAddressByHost(String domain) {
        //HTTP代理模式（非直连）不走DNS解析返回null
        if (isEnableProxy()) {
            return null;
        }
        if(TextUtils.isEmpty(domain) || Uri.parse(domain) == null){
            return null;
        }
        try {
            return MSDKDnsResolver.getInstance().getAddrByName(domain);
        }catch (Exception e){
            Log.e(getClass().getSimpleName(), e.getMessage(), e);
        }
        return null;
    }

    /**
     * True only when both the http.proxyHost and http.proxyPort system properties are set; one of
     * them alone does not count as a proxy.
     */
    private boolean isEnableProxy() {
        String hostName = System.getProperty("http.proxyHost");
        String portStr = System.getProperty("http.proxyPort");
        return hostName != null && portStr != null;
    }

}
