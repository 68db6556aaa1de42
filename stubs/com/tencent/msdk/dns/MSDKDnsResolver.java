// Stand-in for the Tencent HTTPDNS (MSDK DNS) SDK: the resolver. The HTTPDNS server is not reachable here, so
// every lookup answers "0;0", the SDK's "no IPv4; no IPv6 address" result.
package com.tencent.msdk.dns;

import android.content.Context;

public class MSDKDnsResolver {
    private static final MSDKDnsResolver INSTANCE = new MSDKDnsResolver();

    public static MSDKDnsResolver getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void init(Context context, String appId, String dnsId, String dnsKey, String dnsIp,
                     boolean debug, int timeout) {
    }

    public void WGSetDnsOpenId(String openId) {
    }

    public String getAddrByName(String domain) {
        return "0;0";
    }
}
