/*
 * Reads screen metrics from the application context and converts dp to pixels.
 */
package com.example.videoplayer.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.torsavex.galaxy.common.base.Common;

public class DisplayUtil {
    public static DisplayMetrics getDisplayMetrics5(Context context) {
        // A null context falls back to the context held by Common.
        Context appContext = context != null ? context.getApplicationContext() : Common.getInstance().getAppContext();
        return appContext.getResources().getDisplayMetrics();
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素).
     */
    public static int dpToPx(float dpValue) {
        final Context context = Common.getInstance().getAppContext();
        final float scale = getDisplayMetrics5(context).density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取屏幕的高度.
     */
    public static int getScreenHeight() {
        // Returns 0 when Common has no application context.
        int w = 0;
        Context appContext = Common.getInstance().getAppContext();
        if(appContext != null){
            WindowManager window = (WindowManager)appContext.getSystemService(Context.WINDOW_SERVICE);
            w = window.getDefaultDisplay().getHeight();
        }
        return w;
    }
}
