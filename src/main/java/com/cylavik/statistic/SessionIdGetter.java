/*
 * Keeps a session id in SharedPreferences, so it survives process restarts and rolls over after 30
 * minutes without a write. Each refresh either extends the session by rewriting the write time or,
 * once it has expired, stores a new random id. getSessionId reads whatever id is currently stored.
 */
package com.cylavik.statistic;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class SessionIdGetter {

    private SharedPreferences preferences;
    private final String writeTimeKey = "write_time";
    private final String uuidKey = "uuid";
    /**
     * 30 × 60 × 1000 = 1,800,000 milliseconds.
     */
    private long sessionTimeoutMillis = 30 * 60 * 1000;

    public SessionIdGetter(Context context, String fileName) {
        preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        if (!isSessionValid()) {
            createNewSession();
        }
    }

    void onStart() {
        refreshSession();
    }

    void onStop() {
        refreshSession();
    }

    void refreshSession() {
        if (!isSessionValid()) {
            createNewSession();
        } else {
            updateWriteTime();
        }
    }

    String getSessionId() {
        return preferences.getString(uuidKey, "");
    }

    boolean isSessionValid() {
        long writeTime = preferences.getLong(writeTimeKey, -1);
        // A missing write time reads as -1, so a new file counts as expired. A write at time 0 is
        // still valid at 1,800,000 ms and expired one millisecond later.
        return writeTime + sessionTimeoutMillis >= System.currentTimeMillis();
    }

    private void createNewSession() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(writeTimeKey, System.currentTimeMillis());
        editor.putString(uuidKey, UUID.randomUUID().toString());
        // commit writes to disk before returning, whereas updateWriteTime uses apply, which
        // returns before the disk write.
        editor.commit();
    }

    public void updateWriteTime() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(writeTimeKey, System.currentTimeMillis());
        editor.apply();
    }
}
