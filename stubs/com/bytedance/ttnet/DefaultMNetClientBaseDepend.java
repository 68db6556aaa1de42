// Stand-in for the ByteDance TTNet SDK: base of the app's network settings; every setting is left at
// TTNet's default (null) and estimates are ignored.
package com.bytedance.ttnet;

public class DefaultMNetClientBaseDepend implements ICookieDepend, IHttp2Depend, IHttpDnsDepend, IQuicDepend,
        IRedirectDepend, ISocketPoolDepend, INetworkQualityEstimatorDepend {
    @Override
    public CookieConfig getCookieConfig() { return null; }

    @Override
    public Http2Config getHttp2Config() { return null; }

    @Override
    public HttpDnsConfig getHttpDnsConfig() { return null; }

    @Override
    public QuicConfig getQuicConfig() { return null; }

    @Override
    public RedirectConfig getRedirectConfig() { return null; }

    @Override
    public SocketPoolConfig getSocketPoolConfig() { return null; }

    @Override
    public NetworkQualityEstimatorConfig getNetworkQualityEstimatorConfig() { return null; }

    @Override
    public void onEffectiveConnectionTypeChanged(int type) { }

    @Override
    public void onRTTOrThroughputEstimatesComputed(int httpRttMs, int transportRttMs, int downstreamThroughputKbps) { }
}
