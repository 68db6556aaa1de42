/*
 * Sends info-level messages to Android's log under the given tag.
 */
package com.torsavex.awesome.upgradeview2;

final class Log {
    public static void info(String tag, String message) {
        android.util.Log.i(tag, message);
    }
}
