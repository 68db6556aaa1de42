/*
 * Keeps a session uuid and creation time in a private SharedPreferences file and expires the
 * session after 30 minutes without a write. The constructor creates a new UUID session when the
 * stored one has expired. checkSession does the same, and otherwise refreshes the write time, so
 * the window slides forward with each tracked event.
 */
package com.torsavex.awesome.growing2.session;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class SessionIdGetter {
    private SharedPreferences preferences;
    private final String writeTimeKey = "write_time";
    private final String uuidKey = "uuid";
    private final String createTimeKey = "create_time";
    /**
     * 30 × 60 × 1000 = 1,800,000 ms.
     */
    private long sessionTimeout = 30 * 60 * 1000;

    public SessionIdGetter(Context context) {
        preferences = context.getSharedPreferences("growing2_session_file", Context.MODE_PRIVATE);
        if (!isSessionValid()) {
            saveSession();
        }
    }

    /**
     * Write time is stored in milliseconds but create time in seconds as a string, e.g.
     * 1,700,000,000,123 ms gives "1700000000"; commit writes synchronously, so the new uuid can be
     * read back at once.
     */
    private void saveSession() {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong(writeTimeKey, System.currentTimeMillis());
        edit.putString(createTimeKey, System.currentTimeMillis() / 1000 + "");
        String value = UUID.randomUUID().toString();
        edit.putString(uuidKey, value);
        edit.commit();
    }

    /**
     * 主动检测session时效性：失效则重建，否则刷新写入时间。
     */
    public void checkSession() {
        if (!isSessionValid()) {
            saveSession();
        } else {
            updateWriteTime();
        }
    }

    public String getCreateTime() {
        return preferences.getString(createTimeKey, "");
    }

    public String getUuid() {
        return preferences.getString(uuidKey, "");
    }


    /**
     * session是否有效，有效返回 true；失效返回 false
     */
    boolean isSessionValid() {
        // A missing write time reads as -1, and -1 + 1,800,000 is far below the current time, so a
        // fresh install counts as expired.
        long writeTime = preferences.getLong(writeTimeKey, -1);
        if (writeTime + sessionTimeout < System.currentTimeMillis()) {
            return false;
        }
        return true;
    }

    public void updateWriteTime() {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong(writeTimeKey, System.currentTimeMillis());
        // apply writes asynchronously, unlike the commit in saveSession.
        edit.apply();
    }
}
