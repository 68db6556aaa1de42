/*
 * Sends tracking data as ordered broadcasts that share one action and reach only receivers holding
 * the tracking permission. A TrackInfo object and a string map of report fields each go under
 * their own extra.
 */
package com.cylavik.android.tinker.util;

import android.content.Context;
import android.content.Intent;

import com.cylavik.common.data.tinker.track.TrackInfo;

import java.util.HashMap;

public class TinkerProcessSender {

    public static void sendTrackInfo(Context context, TrackInfo info) {
        if (context == null || info == null) {
            return;
        }

        // No target component is set, so delivery depends only on the action and the permission.
        Intent intent = new Intent();
        intent.setAction("cylavik.android.intent.action.TINKER_TRACK");
        intent.putExtra("tinker_track_info", info);
        context.sendOrderedBroadcast(intent, "cylavik.android.permission.TINKER_TRACK");
    }

    /**
     * Reports one step of the patch flow ("step" and "message" keys) as a track report.
     */
    public static void sendStep(Context context, HashMap<String, String> step) {
        sendTrackReport(context, step);
    }

    public static void sendTrackReport(Context context, HashMap<String, String> report) {
        // Null or empty maps are dropped, so a report broadcast always carries at least one field.
        if (context == null || report == null || report.size() <= 0) {
            return;
        }

        Intent intent = new Intent();
        intent.setAction("cylavik.android.intent.action.TINKER_TRACK");
        intent.putExtra("tinker_report", report);
        context.sendOrderedBroadcast(intent, "cylavik.android.permission.TINKER_TRACK");
    }
}
