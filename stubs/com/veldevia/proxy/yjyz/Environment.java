// Stand-in for the one-key-login SDK's environment holder, written from its callers
// (app.bitmap.BitmapUtils2, TaskCompletionCallback): they hand caught errors to its reporter. The
// SDK's reporter uploads them; this one writes them to the log.
package com.veldevia.proxy.yjyz;

import android.util.Log;

public class Environment {

    /** Takes an error that the SDK caught and went on from. */
    public interface ErrorReporter {
        void report(Throwable t);
    }

    private static volatile ErrorReporter sReporter = new ErrorReporter() {
        @Override
        public void report(Throwable t) {
            Log.w("YJYZ", "caught error", t);
        }
    };

    public static ErrorReporter getErrorReporter() {
        return sReporter;
    }

    public static void setErrorReporter(ErrorReporter reporter) {
        if (reporter != null) {
            sReporter = reporter;
        }
    }
}
