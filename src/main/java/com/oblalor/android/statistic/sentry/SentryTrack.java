package com.oblalor.android.statistic.sentry;

import java.util.Map;

/**
 * The old app's entry for Sentry events; sends through com.cylavik.framework.core.track.SentryTrack.
 */
public class SentryTrack extends com.cylavik.framework.core.track.SentryTrack {

    public static void track(String eventType, String tag, Map<String, String> params) {
        trackEvent(eventType, tag, params);
    }

    /**
     * Same event as track; used where the failure is worth reporting rather than counting.
     */
    public static void report(String eventType, String tag, Map<String, String> params) {
        trackEvent(eventType, tag, params);
    }

    /**
     * Sends the text as the "content" extra.
     */
    public static void trackWithContent(String eventType, String tag, String content) {
        trackEvent(eventType, tag, content);
    }
}
