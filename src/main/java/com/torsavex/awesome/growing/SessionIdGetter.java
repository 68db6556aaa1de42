/*
 * Keeps a session UUID in a private SharedPreferences file, together with the time it was last
 * written. A session counts as valid while that write is no older than 30 minutes. The constructor
 * and refreshSession create a new UUID once it has lapsed; otherwise refreshSession only moves the
 * write time forward, so steady activity keeps the same id.
 */
package com.torsavex.awesome.growing;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class SessionIdGetter {

    /**
     * 30 minutes, that is 1,800,000 ms.
     */
    private long sessionTimeoutMillis = 30 * 60 * 1000;

    private final String writeTimeKey = "write_time";

    private final String uuidKey = "uuid";//按约定存取key

    private SharedPreferences prefs;

    public SessionIdGetter(Context context, String sessionFileName) {
        this.prefs = context.getSharedPreferences(sessionFileName, Context.MODE_PRIVATE);
        if (!isSessionValid()) {
            createSession();
        }
    }

    void refreshSession() {
        if (!isSessionValid()) {
            createSession();
        } else {
            touchSession();
        }
    }

    String getUuid() {
        return prefs.getString(uuidKey, "");
    }

    boolean isSessionValid() {
        // A missing write time reads as -1, which puts the expiry far in the past, so the session
        // is invalid. A write at T stays valid up to and including T + 1,800,000.
        long write_time = prefs.getLong(writeTimeKey, -1);
        long future = write_time + sessionTimeoutMillis;
        long now = System.currentTimeMillis();
        boolean isValid = future >= now;
        return isValid;
    }

    private void createSession() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(writeTimeKey, System.currentTimeMillis());
        String uuid = UUID.randomUUID().toString();
        editor.putString(uuidKey, uuid);
        // commit writes to disk before it returns, while touchSession's apply writes in the
        // background.
        editor.commit();
    }

    public void touchSession() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(writeTimeKey, System.currentTimeMillis());
        editor.apply();
    }

}
