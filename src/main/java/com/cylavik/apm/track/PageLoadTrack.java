/*
 * Builds a native page event that carries only a page name and load time with the shared event
 * parameters. It uses the same EVENT_NATIVE_PAGE id as NativeTrack but sets no lifecycle fields.
 */
package com.cylavik.apm.track;

import appcommon.BaseParams;

import com.cylavik.apm.EventID;
import com.cylavik.apm.Utils;

//页面（native）加载耗时，页面名称
public class PageLoadTrack extends BaseTrack {

    public PageLoadTrack(String name, long time) {
        mPageName = Utils.getNotNullStr(name);
        mTime = time;
    }

    private String mPageName;
    private long mTime;

    @Override
    public Object createEvent() {
        // The lifecycle setters are never called here, so the event keeps the builder's default
        // values for those fields.
        return BaseParams.NativeEvent.newBuilder()
                .setEventParams(getEventCommParams())
                .setNativePageName(mPageName)
                .setNativeTime(mTime)
                .build();
    }

    @Override
    public EventID getEventId() {
        return EventID.EVENT_NATIVE_PAGE;
    }

    @Override
    public BaseParams.EventLevel getEventLevel() {
        return BaseParams.EventLevel.NORMAL;
    }
}
