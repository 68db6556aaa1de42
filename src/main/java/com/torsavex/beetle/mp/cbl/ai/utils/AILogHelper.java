package com.torsavex.beetle.mp.cbl.ai.utils;

import android.os.SystemClock;

import com.torsavex.awesome.utils.log.LogHelper;

/**
 * Log of the AI chat session steps. Each line carries the time since the session started, so the
 * steps of one session can be read in order.
 */
public final class AILogHelper {

    private static final String TAG = "AIChat";

    private static volatile AILogHelper instance;

    private long sessionStart = SystemClock.uptimeMillis();

    private AILogHelper() {
    }

    public static AILogHelper getInstance() {
        if (instance == null) {
            synchronized (AILogHelper.class) {
                if (instance == null) {
                    instance = new AILogHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Marks the start of a new session; later lines count from here.
     */
    public void startSession() {
        sessionStart = SystemClock.uptimeMillis();
        log("session start");
    }

    public void log(String message) {
        LogHelper.tag(TAG).debug("[+%dms] %s", SystemClock.uptimeMillis() - sessionStart, message);
    }

    public void logPair(String key, String value) {
        log(key + "=" + value);
    }
}
