/*
 * Sends analytics events for the video call page. Each static method builds a show, been-seen or
 * click track bound to the session talk page type and GoldVideoCallActivity. It adds the manager's
 * current car type and a fixed platform value "2", sets the event id, commits it, and logs in
 * debug builds.
 */
package com.cylavik.goldvideo.util;

import android.util.Log;

import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.goldvideo.GoldVideoCallActivity;
import com.cylavik.goldvideo.GoldVideoManager;

public class TrackHelper {
    private static final String TAG = TrackHelper.class.getSimpleName();
    /**
     * The debug flag is copied once when the class initializes, so later changes to DLog.isDebug
     * do not affect logging.
     */
    private static final boolean DEBUG = DLog.isDebug;

    private TrackHelper() {
        // Throwing here also blocks creation through reflection.
        throw new UnsupportedOperationException("Can't instantiate.");
    }

    public static void showTrack(String eventId) {
        // The car type is read on every call, so each event carries the manager's value at that
        // moment.
        new CommonShowTrack(PageType.SESSION_TALK, GoldVideoCallActivity.class)
                .putParams("cartype", GoldVideoManager.getInstance().getCarType())
                .putParams("platform", "2")
                .setEventId(eventId)
                .commit();
        if (DEBUG) {
            Log.d(TAG, "doShowTrack, eventId : " + eventId);
        }
    }

    /**
     * total and position are passed through as strings alongside the common parameters.
     */
    public static void showBeseenTrack(String eventId, String total, String position) {
        new CommonBeseenTrack(PageType.SESSION_TALK, GoldVideoCallActivity.class)
                .putParams("cartype", GoldVideoManager.getInstance().getCarType())
                .putParams("platform", "2")
                .putParams("total", total)
                .putParams("position", position)
                .setEventId(eventId)
                .commit();
        if (DEBUG) {
            Log.d(TAG, "doShowTrack, eventId : " + eventId + ", total : "
                    + total + ", position : " + position);
        }
    }

    public static void clickTrack(String eventId) {
        GoldVideoManager manager = GoldVideoManager.getInstance();
        new CommonClickTrack(PageType.SESSION_TALK, GoldVideoCallActivity.class)
                .putParams("cartype", manager.getCarType())
                .putParams("platform", "2")
                .setEventId(eventId)
                .commit();
        if (DEBUG) {
            Log.d(TAG, "doClickTrack, eventId : " + eventId);
        }
    }

    /**
     * Also adds a fixed sessionMode "2" and the given connection state. DialogManager passes "2"
     * when the exit dialog opened while calling and "1" otherwise.
     */
    public static void clickTrackWithState(String eventId, String connectionState) {
        GoldVideoManager manager = GoldVideoManager.getInstance();
        new CommonClickTrack(PageType.SESSION_TALK, GoldVideoCallActivity.class)
                .putParams("platform", "2")
                .putParams("cartype", manager.getCarType())
                .putParams("connectionState", connectionState)
                .putParams("sessionMode", "2")
                .setEventId(eventId)
                .commit();
        if (DEBUG) {
            Log.d(TAG, "doClickTrack, eventId : " + eventId + ", connectionState : " + connectionState);
        }
    }
}
