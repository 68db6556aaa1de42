// Stand-in for the ByteDance TTNet SDK: gives TTNet its estimator settings and takes its estimates.
package com.bytedance.ttnet;

public interface INetworkQualityEstimatorDepend {
    NetworkQualityEstimatorConfig getNetworkQualityEstimatorConfig();

    void onEffectiveConnectionTypeChanged(int type);

    void onRTTOrThroughputEstimatesComputed(int httpRttMs, int transportRttMs, int downstreamThroughputKbps);
}
