// Stand-in for the ByteDance TTNet SDK: network quality estimator settings.
package com.bytedance.ttnet;

public class NetworkQualityEstimatorConfig {
    public boolean enableQuicPacketLossEstimator;
}
