/*
 * Shows centered custom toasts that pair a text with an icon picked by type: success, fail or
 * action. A static initializer inflates the toast layout once from the app context. showToast
 * reuses the current Toast while its view is still on screen; otherwise it cancels the old one and
 * builds a new Toast with a fresh view. Any call within 1500 ms of the last accepted toast is
 * dropped, using a shared timestamp guarded by a lock. Public methods ignore empty text and do
 * nothing if no context existed when the class loaded.
 */
package com.oblalor.android.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;
import com.oblalor.android.haoche_c.R;

import common.base.Common;

public class ToastUtil {

    /**
     * Type codes passed to showToast to choose the icon; any unknown code falls back to the action
     * icon.
     */
    private static final int SUCCESS = 100;
    private static final int FAIL = 101;
    private static final int ACTION = 102;
    private static Toast toast;
    private static Context context;
    private static LayoutInflater layoutInflater;
    private static View toastView;
    private static ImageView iconView;
    private static TextView textView;
    /**
     * Time in milliseconds of the last accepted toast; the starting value 0 lets the first call
     * through.
     */
    private static long lastShowTime = 0;

    static {
        // Runs once, on first use of the class; if the context is null here, context is never
        // assigned again and every show method stays a no-op.
        context = Common.getInstance().getContext();
        if (context != null) {
            layoutInflater = LayoutInflater.from(context);
            toastView = layoutInflater.inflate(R.layout.layout_toast, null, false);
            iconView = toastView.findViewById(R.id.toast_iv);
            textView = toastView.findViewById(R.id.toast_tv);
        }
    }

    public static void showFailToast(String tips) {
        if (context != null && !TextUtils.isEmpty(tips)) {
            showToast(tips, FAIL);
        }
    }

    private static Object lock = new Object();

    /**
     * The compare and the update happen together under the lock, so two threads cannot both pass.
     * Math.abs also rejects a clock that has moved backwards by less than 1500 ms. Example: last
     * at 10000, a call at 11200 gives 1200 and is rejected; a call at 11600 passes and stores
     * 11600.
     */
    private static boolean isIntervalElapsed() {
        long currentTime = System.currentTimeMillis();
        synchronized (lock) {
            if (Math.abs(currentTime - lastShowTime) < 1500) {
                return false;
            } else {
                lastShowTime = currentTime;
                return true;
            }
        }
    }

    public static void showSuccessToast(String tips) {
        if (context != null && !TextUtils.isEmpty(tips)) {
            showToast(tips, SUCCESS);
        }
    }

    private static void showToast(String tips, int type) {
        // A dropped call leaves the timestamp unchanged, so the window is counted from the last
        // toast actually shown.
        if (!isIntervalElapsed()) {
            return;
        }
        try {
            // While the view is still showing, the existing toast is updated in place with the new
            // icon and text.
            if (toast == null || (toast != null && !toastView.isShown())) {
                if (toast != null) {
                    toast.cancel();
                }

                toast = new Toast(context);
                toastView = layoutInflater.inflate(R.layout.layout_toast, null, false);
                iconView = toastView.findViewById(R.id.toast_iv);
                textView = toastView.findViewById(R.id.toast_tv);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(toastView);
            }
            switch (type) {
                case SUCCESS:
                    iconView.setBackgroundResource(R.drawable.toast_success);
                    break;
                case FAIL:
                    iconView.setBackgroundResource(R.drawable.toast_fail);
                    break;
                case ACTION:
                default:
                    iconView.setBackgroundResource(R.drawable.toast_action);
                    break;
            }
            toast.setDuration(Toast.LENGTH_SHORT);
            textView.setText(tips);
            // Shown through the ShadowToast wrapper rather than toast.show(); any exception in
            // this block is printed and swallowed.
            ShadowToast.show(toast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showActionToast(String tips) {
        if (context != null && !TextUtils.isEmpty(tips)) {
            showToast(tips, ACTION);
        }
    }

    /**
     * Plain message toast, shown with the action icon.
     */
    public static void showToast(String tips) {
        showActionToast(tips);
    }

    /**
     * True while the most recently used toast view is attached and visible.
     */
    public static boolean isToastShown() {
        return toastView != null && toastView.isShown();
    }
}
