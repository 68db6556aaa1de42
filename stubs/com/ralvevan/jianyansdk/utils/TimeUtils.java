// Stand-in for the in-app one-key login SDK (jianyan): its time helper, written from its callers (JianYanOneKeyLoginManager,
// JianYanOneKeyLoginActivity, JianYanPreCodeActivity): timestamps are the epoch time in ms as text; the manager keeps
// its cached results' expiry as such a timestamp (timestampAfter) and asks isNotExpired before using them.
package com.ralvevan.jianyansdk.utils;

public final class TimeUtils {
    private TimeUtils() {
    }

    public static String currentTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String getTimestamp() {
        return currentTimestamp();
    }

    /** The timestamp ms milliseconds from now. */
    public static String timestampAfter(long ms) {
        return String.valueOf(System.currentTimeMillis() + ms);
    }

    /** True while the given timestamp lies ahead; an empty or unreadable one counts as expired. */
    public static boolean isNotExpired(String timestamp) {
        try {
            return Long.parseLong(timestamp) > System.currentTimeMillis();
        } catch (RuntimeException e) {
            return false;
        }
    }
}
