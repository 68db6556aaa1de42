// Stand-in for the Tencent HTTPDNS (MSDK DNS) SDK: base of the HTTP resolvers (AES, DES, HTTPS variants).
package com.tencent.msdk.dns.core.rest.share;

import java.net.SocketAddress;

public abstract class BaseHttpDns {
    protected final int timeoutMS;

    protected BaseHttpDns(int timeoutMS) {
        this.timeoutMS = timeoutMS;
    }

    public abstract String buildQuery(String host, String cleartext, RequestConfig requestConfig);

    public abstract String decrypt(String secret, String key);

    public abstract String describe();

    public abstract String getName();

    public abstract SocketAddress resolveAddress(String uri, int timeout);
}
