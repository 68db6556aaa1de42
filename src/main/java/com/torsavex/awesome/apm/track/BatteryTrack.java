/*
 * Holds one battery usage reading and the page it was taken on, and reports it as a normal-level
 * battery event. toProto builds a BatteryEvent protobuf from those values plus the shared params
 * from buildCommParams.
 */
package com.torsavex.awesome.apm.track;

import appcommon.BaseParams;

import com.torsavex.awesome.apm.EventID;

/**
 * desc   : 电池耗电
 */
public class BatteryTrack extends BaseTrack {

    private int mBatteryUsage;

    private String mCurrentPage;

    public BatteryTrack(int batteryUsage, String currentPage) {
        mBatteryUsage = batteryUsage;
        mCurrentPage = currentPage;
    }

    @Override
    public EventID getEventId() {
        return EventID.EVENT_BATTERY;
    }

    @Override
    public BaseParams.EventLevel getEventLevel() {
        return BaseParams.EventLevel.NORMAL;
    }

    @Override
    public Object toProto() {
        // Generated protobuf setters throw on a null string, so currentPage must not be null here.
        BaseParams.BatteryEvent event = BaseParams.BatteryEvent.newBuilder()
                .setDeviceBattery(mBatteryUsage)
                .setCurrentPage(mCurrentPage)
                .setEventParams(buildCommParams())
                .build();
        return event;
    }

}
