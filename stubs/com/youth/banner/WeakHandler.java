// Stand-in for the WeakHandler of youth's Banner 1.4 (not served by Maven Central): a main-thread
// Handler for posting runnables. a/b/c are the short names the app calls for post, postDelayed
// and removeCallbacks.
package com.youth.banner;

import android.os.Handler;
import android.os.Looper;

public class WeakHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(r, delayMillis);
    }

    public void removeCallbacks(Runnable r) {
        handler.removeCallbacks(r);
    }

    public void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
    }

    public boolean a(Runnable r) {
        return handler.post(r);
    }

    public boolean b(Runnable r, long delayMillis) {
        return postDelayed(r, delayMillis);
    }

    public void c(Runnable r) {
        removeCallbacks(r);
    }
}
