/*
 * Lazily created singleton around the MSDKDnsResolver HTTP DNS client. init sets up the beacon
 * user-action component with the app key and then initialises the resolver with the DNS id.
 * getAddressByHost asks the resolver for a host's IPs, but returns null whenever JVM HTTP proxy
 * properties are set. OkHttpDns consumes that result.
 */
package com.torsavex.crm.tech.network.dns;

import android.app.Application;
import android.net.Uri;

import com.torsavex.crm.tech.utils.Singleton;
import com.tencent.beacon.event.UserAction;
import com.tencent.msdk.dns.MSDKDnsResolver;

public final class HttpDnsService {
    private static final String TENCENT_APP_KEY = "YOUR_TENCENT_APP_KEY";
    private static final String TENCENT_DNS_ID = "YOUR_TENCENT_DNS_ID";
    private static final Singleton<HttpDnsService> INSTANCE = new Singleton<HttpDnsService>() {
        @Override
        protected HttpDnsService create() {
            return new HttpDnsService();
        }
    };

    public static HttpDnsService getInstance() {
        return INSTANCE.get();
    }

    private boolean isEnableProxy() {
        String proxyHost = System.getProperty("http.proxyHost");
        String proxyPort = System.getProperty("http.proxyPort");

        // A proxy counts as enabled only when both the host and the port properties are set.
        return (proxyHost != null && proxyPort != null);
    }

    /**
     * 设置了 http 代理时不使用 HttpDns 解析。
     *
     * @param host 需要解析的域名
     * @return 解析域名对应的ip， 启用代理时返回null
     */
    public String getAddressByHost(String host) {
        if (!isEnableProxy() && Uri.parse(host) != null) {
            // The returned string goes straight to OkHttpDns, which treats null or empty as "use
            // system DNS" and splits other values on ';'.
            return MSDKDnsResolver.getInstance().getAddrByName(host);
        } else {
            return null;
        }
    }

    public void init(Application context) {
        // Exceptions from the user-action setup are swallowed, so resolver initialisation below
        // still runs.
        try {
            UserAction.setAppkey(TENCENT_APP_KEY);
            UserAction.initUserAction(context);
        } catch (Exception e) {
        }

        MSDKDnsResolver.getInstance().init(context);
        MSDKDnsResolver.getInstance().WGSetDnsOpenId(TENCENT_DNS_ID);
    }

    private HttpDnsService() {
    }
}
