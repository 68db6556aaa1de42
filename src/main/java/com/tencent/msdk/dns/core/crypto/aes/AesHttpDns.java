/*
 * HTTP DNS client that encrypts the query text with AesCodec and the request key, builds the query
 * string, and sends it through an AesTransport created in the constructor. Replies are decrypted
 * with AesCodec, and address resolution goes straight to the same transport.
 */
package com.tencent.msdk.dns.core.crypto.aes;

import com.tencent.msdk.dns.core.rest.share.BaseHttpDns;
import com.tencent.msdk.dns.core.rest.share.QueryBuilder2;
import com.tencent.msdk.dns.core.rest.share.RequestConfig;
import com.tencent.msdk.dns.core.rest.share.RestTransport;

import java.net.SocketAddress;

public final class AesHttpDns extends BaseHttpDns {
    private RestTransport delegate = null;

    public AesHttpDns(int timeoutMS) {
        super(timeoutMS);
        delegate = new AesTransport();
    }

    /**
     * Uses the variant builder only when timeoutMS is exactly 1. If encryption fails, AesCodec
     * yields "", and that empty string is still built into the query and sent.
     */
    @Override
    public String buildQuery(String host, String cleartext, RequestConfig requestConfig) {
        String encrypted = AesCodec.encrypt(cleartext, requestConfig.key);
        String query;
        if (1 == this.timeoutMS) {
            query = QueryBuilder2.buildEncryptedQueryVariant(encrypted, requestConfig.id);
        } else {
            query = QueryBuilder2.buildEncryptedQuery(encrypted, requestConfig.id);
        }
        return delegate.request(host, query);
    }

    @Override
    public String describe() {
        return "AesHttpDns(" + this.timeoutMS + ")";
    }

    @Override
    public String decrypt(String secret, String key) {
        return AesCodec.decrypt(secret, key);
    }

    @Override
    public SocketAddress resolveAddress(String uri, int timeout) {
        return delegate.resolve(uri, timeout);
    }

    @Override
    public String getName() {
        return "AesHttp";
    }
}
