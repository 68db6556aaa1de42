/*
 * Takes a memory reading and the current page and builds a memory event from them plus the shared
 * event parameters, reported as EVENT_MEMORY at NORMAL level.
 */
package com.cylavik.apm.track;

import appcommon.BaseParams;

import com.cylavik.apm.EventID;

//内存event track
public class MemoryTrack extends BaseTrack {

    public MemoryTrack(int memory, String currentPage) {
        mMemory = memory;
        mCurrentPage = currentPage;
    }

    private int mMemory;
    private String mCurrentPage;

    @Override
    public Object createEvent() {
        // The reading is divided by 1024 with integer division, so 5000 becomes 4 and any value
        // under 1024 becomes 0.
        return BaseParams.MemoryEvent.newBuilder()
                .setDeviceMemory(mMemory / 1024)
                .setCurrentPage(mCurrentPage)
                .setEventParams(getEventCommParams())
                .build();
    }

    @Override
    public EventID getEventId() {
        return EventID.EVENT_MEMORY;
    }

    @Override
    public BaseParams.EventLevel getEventLevel() {
        return BaseParams.EventLevel.NORMAL;
    }
}
