/*
 * Reports analytics show and click events for the session call page. Each method builds a
 * `CommonShowTrack` or `CommonClickTrack` for `PageType.SESSION_TALK` and `SessionCallActivity`.
 * It adds the current car type from `SessionRtcManager`, sets the event id, adds any extra
 * parameters and commits. The class is static-only, and debug logging is decided once when it
 * loads.
 */
package com.cylavik.session.util;

import android.util.Log;

import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.session.SessionCallActivity;
import com.cylavik.session.SessionRtcManager;

/**
 * RTC相关的埋点统计
 */
public class TrackHelper {

    private static final String TAG = TrackHelper.class.getSimpleName();
    /**
     * Read once at class initialisation, so later changes to `DLog.DEBUG` don't affect logging
     * here.
     */
    private static final boolean debugEnabled = DLog.DEBUG;

    /**
     * Throws so that even a reflective instantiation fails. All members are static.
     */
    private TrackHelper() {
        throw new UnsupportedOperationException("Can't instantiate.");
    }

    /**
     * 展示埋点上报
     */
    public static void showTrack(String eventId) {
        SessionRtcManager rtcManager =  SessionRtcManager.getInstance();
        new CommonShowTrack(PageType.SESSION_TALK, SessionCallActivity.class).putParams("cartype", rtcManager.getCarType())
                .setEventId(eventId)
                .commit();
        if (debugEnabled) {
            Log.d(TAG, "doShowTrack, eventId : " + eventId);
        }
    }

    /**
     * 点击埋点上报
     */
    public static void clickTrack(String eventId) {
        SessionRtcManager rtcManager =  SessionRtcManager.getInstance();
        new CommonClickTrack(PageType.SESSION_TALK, SessionCallActivity.class).putParams("cartype", rtcManager.getCarType())
                .setEventId(eventId)
                .commit();
        if (debugEnabled) {
            Log.d(TAG, "doClickTrack, eventId : " + eventId);
        }
    }

    /**
     * Both extra values may be null. `DialogManager` passes a null session mode whenever the call
     * is still ringing.
     */
    public static void clickTrackWithState(String eventId, String connectionState, String sessionMode) {
        SessionRtcManager rtcManager =  SessionRtcManager.getInstance();
        new CommonClickTrack(PageType.SESSION_TALK, SessionCallActivity.class).putParams("cartype", rtcManager.getCarType())
                .putParams("connectionState", connectionState)
                .putParams("sessionMode", sessionMode)
                .setEventId(eventId)
                .commit();
        if (debugEnabled) {
            Log.d(TAG, "doClickTrack, eventId : " + eventId + ", connectionState : " + connectionState + ", sessionMode : " + sessionMode);
        }
    }

    /**
     * 用户视频展示埋点上报
     */
    public static void userVideoShowTrack(int playLength) {
        // The length is sent as a string, so 12 becomes "12". The debug log appends "s" to the
        // same number.
        SessionRtcManager rtcManager =  SessionRtcManager.getInstance();
        new CommonShowTrack(PageType.SESSION_TALK, SessionCallActivity.class).putParams("cartype", rtcManager.getCarType())
                .putParams("playLength", "" + playLength)
                .setEventId("901577071481")
                .commit();
        if (debugEnabled) {
            Log.d(TAG, "doUserVideoShowTrack, eventId : 901577071481, playLength : " + playLength + "s");
        }
    }
}
