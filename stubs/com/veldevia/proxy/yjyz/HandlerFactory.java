// Stand-in for the one-key login SDK's proxy (the first commit holds part of it), written from its callers in the app.
package com.veldevia.proxy.yjyz;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Makes handlers that run their callback on a background thread of their own, named after the
 * component that owns it.
 */
public class HandlerFactory {

    private HandlerFactory() {
    }

    public static Handler newHandler(String name, Handler.Callback callback) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new Handler(thread.getLooper(), callback);
    }
}
