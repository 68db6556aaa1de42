/*
 * HTTP DNS client that sends the query text unencrypted, together with the request id and ext,
 * through an HttpsTransport built in the constructor. Replies pass through decrypt unchanged, and
 * address resolution goes to the same transport.
 */
package com.tencent.msdk.dns.core.https;

import com.tencent.msdk.dns.core.rest.share.BaseHttpDns;
import com.tencent.msdk.dns.core.rest.share.QueryBuilder2;
import com.tencent.msdk.dns.core.rest.share.RequestConfig;
import com.tencent.msdk.dns.core.rest.share.RestTransport;

import java.net.SocketAddress;

public final class HttpsDns extends BaseHttpDns {
    private RestTransport delegate = null;

    public HttpsDns(int timeoutMS) {
        super(timeoutMS);
        delegate = new HttpsTransport();
    }

    /**
     * Only when timeoutMS is exactly 1 is the plain variant builder used. No key is read, because
     * nothing here is encrypted.
     */
    @Override
    public String buildQuery(String host, String cleartext, RequestConfig requestConfig) {
        String query;
        if (1 == this.timeoutMS) {
            query = QueryBuilder2.buildPlainQueryVariant(cleartext, requestConfig.id, requestConfig.ext);
        } else {
            query = QueryBuilder2.buildPlainQuery(cleartext, requestConfig.id, requestConfig.ext);
        }
        return delegate.request(host, query);
    }

    @Override
    public String describe() {
        return "HttpsDns(" + this.timeoutMS + ")";
    }

    @Override
    public SocketAddress resolveAddress(String uri, int timeout) {
        return delegate.resolve(uri, timeout);
    }

    // responses over HTTPS are not encrypted, so they are returned unchanged
    @Override
    public String decrypt(String secret, String key) {
        return secret;
    }

    @Override
    public String getName() {
        return "Https";
    }
}
