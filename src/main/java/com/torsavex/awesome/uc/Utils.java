/*
 * Shared helpers: a handler on the main looper for scheduling work on the UI thread, a map helper
 * that skips blank keys and null values, and conversion of a Retrofit response or failure into one
 * HttpResult given to an observer. setImmersiveMode changes the system-UI flags on an activity's
 * decor view.
 */
package com.torsavex.awesome.uc;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import java.util.Map;

import retrofit2.Response;

public class Utils {

    /**
     * Created once when the class loads; because it is bound to the main looper, runnables posted
     * through it run on the UI thread whichever thread posts them.
     */
    final private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final Handler getMainHandler() {
        return mainHandler;
    }

    public static final void postToMainDelayed(Runnable runnable, long delay) {
        mainHandler.postDelayed(runnable, delay);
    }

    /**
     * A null or empty key, or a null value, leaves the map untouched.
     */
    public static void putIfNotEmpty(Map<String, Object> params, String key, Object obj) {
        if (!TextUtils.isEmpty(key) && obj != null) {
            params.put(key, obj);
        }
    }

    public static <T> void handleResponse(Response<HttpResult<T>> response, Throwable error, Observer<HttpResult<T>> observer) {
        dispatchResult(response, error, observer);
    }

    public static <T> void handleResult(Response<HttpResult<T>> response, Throwable error, Observer<HttpResult<T>> observer) {
        dispatchResult(response, error, observer);
    }

    /**
     * 处理http请求的结果
     */
    static <T> void dispatchResult(Response<HttpResult<T>> response, Throwable error, Observer<HttpResult<T>> observer) {
        // Calls onChanged exactly once on the calling thread, and a response takes priority over
        // the error. A non-2xx status becomes code -2 with a message such as "error:404". A
        // missing response becomes -1 with the throwable's message or "unknown". A successful body
        // is passed as it is, possibly null.
        if (response != null) {
            if (response.isSuccessful()) {
                observer.onChanged(response.body());
            } else {
                observer.onChanged(new HttpResult<>(-2, "error:" + response.code(), null));
            }
        } else {
            if (error != null) {
                observer.onChanged(new HttpResult<>(-1, error.getMessage(), null));
            } else {
                observer.onChanged(new HttpResult<>(-1, "unknown", null));
            }
        }
    }

    public static void setImmersiveMode(Activity activity) {
        // keep the current flags and add layout-fullscreen (0x400) and layout-stable (0x100)
        int flag = activity.getWindow().getDecorView().getSystemUiVisibility() | 0x400 | 0x100;
        activity.getWindow().getDecorView().setSystemUiVisibility(flag);
    }

}
