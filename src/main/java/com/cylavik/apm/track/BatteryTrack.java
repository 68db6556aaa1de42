/*
 * Holds a battery reading and the page it was taken on, and turns them into a battery event with
 * the shared event parameters, reported as EVENT_BATTERY at NORMAL level.
 */
package com.cylavik.apm.track;

import appcommon.BaseParams;

import com.cylavik.apm.EventID;

//电池使用事件track
public class BatteryTrack extends BaseTrack {

    public BatteryTrack(int batteryUsage, String currentPage) {
        mBatteryUsage = batteryUsage;
        mCurrentPage = currentPage;
    }

    private int mBatteryUsage;
    private String mCurrentPage;

    @Override
    public Object createEvent() {
        // The usage value is copied in exactly as passed, with no range check or scaling.
        return BaseParams.BatteryEvent.newBuilder()
                .setDeviceBattery(mBatteryUsage)
                .setCurrentPage(mCurrentPage)
                .setEventParams(getEventCommParams())
                .build();
    }

    @Override
    public EventID getEventId() {
        return EventID.EVENT_BATTERY;
    }

    @Override
    public BaseParams.EventLevel getEventLevel() {
        return BaseParams.EventLevel.NORMAL;
    }
}
