/*
 * Shared base for APM event tracks. It builds the common header that each subclass puts into its
 * protobuf message, and it hands the finished track to APMManager for reporting.
 */
package com.torsavex.awesome.apm.track;

import appcommon.BaseParams;

import com.torsavex.awesome.apm.APMManager;

public abstract class BaseTrack implements ITrack {

    public BaseParams.EventCommParams buildCommParams() {
        // The timestamp is taken when this method is called, which is when a subclass's toProto
        // runs, not when the track was created.
        long endTime = System.currentTimeMillis();
        return BaseParams.EventCommParams.newBuilder()
                .setEventLevel(getEventLevel())
                .setNet(getNetworkStatus())
                .setTimestamp(endTime)
                .build();
    }

    public BaseParams.NetworkStatus getNetworkStatus() {
        return APMManager.getInstance().getNetworkStatus();
    }

    public void report() {
        APMManager.getInstance().addTrack(this);
    }

}
