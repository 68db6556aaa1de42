// Stand-in for the ByteDance live strategy SDK (videoarch strategy): the strategy data store; there are no offline features.
package com.ss.videoarch.strategy.dataCenter.strategyData;

public class DataWarehouse {
    /** Offline features as a JSON string; empty when there are none. */
    public static String getOfflineFeatures() {
        return "";
    }
}
