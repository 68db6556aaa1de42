/*
 * Captures a CPU usage number and the current page, and createEvent packs them with the shared
 * event parameters into a CPU event reported as EVENT_CPU at NORMAL level.
 */
package com.cylavik.apm.track;

import appcommon.BaseParams;

import com.cylavik.apm.EventID;

//CPU占用率event track
public class CPUTrack extends BaseTrack {

    public CPUTrack(int cpuUsage, String currentPage) {
        mCPUUsage = cpuUsage;
        mCurrentPage = currentPage;
    }

    private int mCPUUsage;
    private String mCurrentPage;

    @Override
    public Object createEvent() {
        // The usage is passed through unchanged, with no scaling or bounds check.
        return BaseParams.CpuEvent.newBuilder()
                .setDeviceCpu(mCPUUsage)
                .setCurrentPage(mCurrentPage)
                .setEventParams(getEventCommParams())
                .build();
    }

    @Override
    public EventID getEventId() {
        return EventID.EVENT_CPU;
    }

    @Override
    public BaseParams.EventLevel getEventLevel() {
        return BaseParams.EventLevel.NORMAL;
    }
}
