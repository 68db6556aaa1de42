// Stand-in for the Hunter debug library: where its method-trace lines go. Nothing emits them here;
// the default handler writes to logcat.
package com.hunter.library.debug;

import android.util.Log;

public class HunterLoggerHandler {
    private static HunterLoggerHandler impl = new HunterLoggerHandler();

    public static void installLogImpl(HunterLoggerHandler handler) {
        if (handler != null) {
            impl = handler;
        }
    }

    protected void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
