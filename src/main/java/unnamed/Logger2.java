package unnamed;

import android.util.Log;

/**
 * Debug logging of the printing and card-swipe screens.
 */
public final class Logger2 {

    private Logger2() {}

    public static void log(String tag, String msg) {
        Log.d(tag, msg == null ? "null" : msg);
    }
}
