/*
 * Holds a native page's name and a load time, and reports them as a normal-level native page
 * event. toProto builds a NativeEvent protobuf from the shared params, the page name and the time.
 */
package com.torsavex.awesome.apm.track;

import appcommon.BaseParams;

import com.torsavex.awesome.apm.EventID;
import com.torsavex.awesome.apm.Utils;

/**
 * desc   : 页面加载数据
 */
public class PageLoadTrack extends BaseTrack {

    private String mPageName;

    /**
     * Sent as nativeTime without conversion, so its unit is whatever the caller passed.
     */
    private long mTime;

    public PageLoadTrack(String pageName, long time) {
        // Passed through Utils.getNotNullStr so that the protobuf string setter in toProto gets a
        // non-null value.
        mPageName = Utils.getNotNullStr(pageName);
        mTime = time;
    }

    @Override
    public EventID getEventId() {
        return EventID.EVENT_NATIVE_PAGE;
    }

    @Override
    public BaseParams.EventLevel getEventLevel() {
        return BaseParams.EventLevel.NORMAL;
    }

    @Override
    public Object toProto() {
        BaseParams.NativeEvent event = BaseParams.NativeEvent.newBuilder()
                .setEventParams(buildCommParams())
                .setNativePageName(mPageName)
                .setNativeTime(mTime)
                .build();
        return event;
    }

}
