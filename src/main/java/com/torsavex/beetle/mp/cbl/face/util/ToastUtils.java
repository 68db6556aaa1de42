/*
 * Shows a short toast from any thread. Calls with a null context, an empty message or a finishing
 * Activity are dropped. The toast uses the application context when one exists, and a call off the
 * main thread posts the toast to the main looper instead of showing it directly.
 */
package com.torsavex.beetle.mp.cbl.face.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 人脸识别模块的简单提示，可在任意线程调用
 */
public class ToastUtils {

    public static void show(final Context context, final String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            // Toasts are made on the main looper here, so callers on worker threads do not need a
            // looper of their own.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
