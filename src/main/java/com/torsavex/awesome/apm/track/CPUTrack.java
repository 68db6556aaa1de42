/*
 * Holds one CPU usage reading and the page it was taken on, and reports it as a normal-level CPU
 * event. toProto builds a CpuEvent protobuf from those values plus the shared params from
 * buildCommParams.
 */
package com.torsavex.awesome.apm.track;

import appcommon.BaseParams;

import com.torsavex.awesome.apm.EventID;

/**
 * desc   : CPU占用
 */
public class CPUTrack extends BaseTrack {

    private int mCPUUsage;

    private String mCurrentPage;

    public CPUTrack(int cpuUsage, String currentPage) {
        mCPUUsage = cpuUsage;
        mCurrentPage = currentPage;
    }

    @Override
    public EventID getEventId() {
        return EventID.EVENT_CPU;
    }

    @Override
    public BaseParams.EventLevel getEventLevel() {
        return BaseParams.EventLevel.NORMAL;
    }

    @Override
    public Object toProto() {
        // Generated protobuf setters throw on a null string, so currentPage must not be null here.
        BaseParams.CpuEvent event = BaseParams.CpuEvent.newBuilder()
                .setDeviceCpu(mCPUUsage)
                .setCurrentPage(mCurrentPage)
                .setEventParams(buildCommParams())
                .build();
        return event;
    }

}
