/*
 * Shows short, centred toasts with a custom icon-and-text layout that is inflated from the
 * configured context and then reused. Calls within 1.5 seconds of the last shown toast are
 * dropped. Otherwise the cached toast is reused while its view is still on screen, or cancelled
 * and rebuilt with a freshly inflated view when it is not. The icon is chosen by a type code, and
 * show always passes the code for the default icon.
 */
package com.torsavex.awesome.finance.sdk.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torsavex.awesome.finance.sdk.R;
import com.torsavex.awesome.utils.UtilsConfiguration;

public class ToastUtil {

    /**
     * These statics are set once at class load; if no context is configured by then, every view
     * field stays null and show returns without doing anything.
     */
    private static Context context = UtilsConfiguration.getInstance().getContext();
    private static LayoutInflater inflater = context == null ? null : LayoutInflater.from(context);
    private static View view = inflater == null ? null : inflater.inflate(R.layout.a, null, false);
    private static View spareView = inflater == null ? null : inflater.inflate(R.layout.a, null, false);
    private static Toast toast;
    private static ImageView icon = view == null ? null : (ImageView) view.findViewById(R.id.a);
    private static TextView message = view == null ? null : (TextView) view.findViewById(R.id.b);
    private static long lastShowTime = 0;
    private static Object lock = new Object();

    //防重复 1.5秒内 不重复
    private static boolean canShowNow() {
        long nowTime = System.currentTimeMillis();
        synchronized (lock) {
            // lastShowTime only moves when a toast is allowed, so rapid repeated calls do not
            // extend the window; for example, with last at 10000, calls at 11000 and 11400 are
            // both blocked and 11500 passes.
            long time = Math.abs(nowTime - lastShowTime);
            if (time < 1500) {
                return false;
            }
            lastShowTime = nowTime;
        }
        return true;
    }

    public static void show(String text) {
        if (context != null && !TextUtils.isEmpty(text)) {
            showWithIcon(text, 102);
        }
    }

    // type 决定图标：100、101 各有专用图标，其余使用默认图标
    private static void showWithIcon(String text, int type) {
        // The throttle check comes before any view work, so a dropped call leaves the current
        // toast untouched.
        if (!canShowNow()) {
            return;
        }
        try {
            if (toast == null || (toast != null && !view.isShown())) {
                if (toast != null) {
                    // 系统的toast 先cancel
                    toast.cancel();
                }
                toast = new Toast(context);
                view = inflater.inflate(R.layout.a, null, false);
                icon = (ImageView) view.findViewById(R.id.a);
                message = (TextView) view.findViewById(R.id.b);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(view);
            }
            switch (type) {
                case 100:
                    icon.setBackgroundResource(R.drawable.c);
                    break;
                case 101:
                    icon.setBackgroundResource(R.drawable.b);
                    break;
                case 102:
                default:
                    icon.setBackgroundResource(R.drawable.a);
                    break;
            }
            toast.setDuration(Toast.LENGTH_SHORT);
            message.setText(text);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
