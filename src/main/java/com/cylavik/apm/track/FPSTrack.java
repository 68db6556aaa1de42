/*
 * Records a frame rate for a named page and builds an FPS event from it together with the shared
 * event parameters, reported as EVENT_FPS at NORMAL level.
 */
package com.cylavik.apm.track;

import appcommon.BaseParams;

import com.cylavik.apm.EventID;
import com.cylavik.apm.Utils;

// FPS event
public class FPSTrack extends BaseTrack {

    public FPSTrack(String pageName, long fps) {
        // Only the page name goes through Utils.getNotNullStr; the fps value is stored as given.
        mPageName = Utils.getNotNullStr(pageName);
        mFPS = fps;
    }

    private String mPageName;
    private long mFPS;

    @Override
    public Object createEvent() {
        return BaseParams.FPSEvent.newBuilder()
                .setEventParams(getEventCommParams())
                .setFps(mFPS)
                .setFpsPageName(mPageName)
                .build();
    }

    @Override
    public EventID getEventId() {
        return EventID.EVENT_FPS;
    }

    @Override
    public BaseParams.EventLevel getEventLevel() {
        return BaseParams.EventLevel.NORMAL;
    }
}
