/*
 * Holds one memory reading and the page it was taken on, and reports it as a normal-level memory
 * event. toProto builds a MemoryEvent protobuf, scaling the reading down by 1024 and adding the
 * shared params from buildCommParams.
 */
package com.torsavex.awesome.apm.track;

import appcommon.BaseParams;

import com.torsavex.awesome.apm.EventID;

/**
 * desc   : 内存占用
 */
public class MemoryTrack extends BaseTrack {

    private int mMemory;

    private String mCurrentPage;

    public MemoryTrack(int memory, String currentPage) {
        mMemory = memory;
        mCurrentPage = currentPage;
    }

    @Override
    public EventID getEventId() {
        return EventID.EVENT_MEMORY;
    }

    @Override
    public BaseParams.EventLevel getEventLevel() {
        return BaseParams.EventLevel.NORMAL;
    }

    @Override
    public Object toProto() {
        // Integer division by 1024 turns the kilobyte PSS from MemoryTask into whole megabytes,
        // rounding down; for example, 150000 becomes 146.
        BaseParams.MemoryEvent event = BaseParams.MemoryEvent.newBuilder()
                .setDeviceMemory(mMemory/1024)
                .setCurrentPage(mCurrentPage)
                .setEventParams(buildCommParams())
                .build();
        return event;
    }

}
