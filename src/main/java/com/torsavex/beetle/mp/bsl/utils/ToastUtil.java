/*
 * Shows centered custom toasts with an icon and a text, one at a time, with optional rate
 * limiting. The context and inflater are read once when the class loads. The show methods that
 * check the context return early when it is missing or the message is empty, and then reach
 * showToast. showToast reuses the current toast while its view is on screen and otherwise builds a
 * new one. checkInterval keeps rate-limited toasts that pass at least 1500 ms apart, and all
 * callers share the toast and view fields.
 */
package com.torsavex.beetle.mp.bsl.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torsavex.awesome.utils.UtilsConfiguration;
import com.torsavex.awesome.utils.concurrent.ThreadManager;
import com.torsavex.beetle.mp.bsl.R;

/**
 * Toast单例
 */
public class ToastUtil {

    //消息的时间间隔，两次消息显示的时间间隔>1500毫秒，否则下一次消息不显示
    private static final long TIME_INTERVAL = 1500;

    public final static int TOAST_TYPE_SUCCEED = 100;

    public final static int TOAST_TYPE_FAILED = 101;

    public final static int TOAST_TYPE_HINT = 102;

    /**
     * Latest toast; cancelToast sets it to null so the next showToast builds a new one.
     */
    private static Toast currentToast;

    private static View toastView;

    private static View backupView;

    private static ImageView toastIcon;

    private static TextView toastText;

    /**
     * Read once when the class loads; if null, no views are inflated and the show methods that
     * check it return early.
     */
    private static Context context = UtilsConfiguration.getInstance().getContext();

    private static LayoutInflater inflater = context == null ? null : LayoutInflater.from(context);

    private static long lastToastTime = 0;

    //操作lastToastTime时用的，类似于C++的互斥量
    private static Object lock = new Object();
    
    static{
        // Inflated up front so isToastShowing has a view to query before the first toast appears.
        if (inflater != null) {
            toastView = inflater.inflate(R.layout.layout_toast, null, false);
            backupView = inflater.inflate(R.layout.layout_toast, null, false);
            toastIcon = (ImageView) toastView.findViewById(R.id.toast_iv);
            toastText = (TextView) toastView.findViewById(R.id.toast_tv);
        }
    }

    /**
     *取消正在显示的Toast
     *
     */
    public static void cancelToast() {

        if (null != currentToast) {
            currentToast.cancel();
            currentToast = null;
        }

    }

    /**
     *Toast是否在显示中
     *
     */
    public static boolean isToastShowing(){
        return toastView != null  &&  toastView.isShown();
    }

    /**
     * 检查消息间隔
     * @return 在间隔时间内返回false（可以认为处于频繁点击）
     */
    private static boolean checkInterval(){
        // Passes only when at least TIME_INTERVAL ms have gone by since the last accepted toast,
        // and only a passing call moves lastToastTime, so rejected calls don't extend the wait.
        // Example: accepted at 10,000, a call at 11,000 (gap 1000) fails, and a call at 11,600
        // passes and sets lastToastTime to 11,600. The first call passes because lastToastTime
        // starts at 0.
        long curTime = System.currentTimeMillis();
        long elapsedTime = 0;
        boolean result = false;
        synchronized (lock){
            elapsedTime = Math.abs(curTime - lastToastTime);
            if (elapsedTime < TIME_INTERVAL) {
                result = false;
            } else {
                result = true;
                lastToastTime = curTime;
            }
        }
        return result;
    }

    public static void showFailed(String msg) {

        if (context == null) {
            return;
        }
        if(TextUtils.isEmpty(msg)){
            return;
        }

        showToast(msg, TOAST_TYPE_FAILED, true);
    }

    /**
     * Same as showHint.
     */
    public static void show(String msg) {
        showHint(msg);
    }

    public static void showHint(String msg) {
        showHintAsync(msg, true);
    }

    /**
     * 异步展示toast
     *
     * @param msg
     * @param limitFreq 是否限定频率
     */
    public static void showHintAsync(final String msg,final boolean limitFreq) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Unlike the other show methods, which call showToast on the calling thread, this one
        // hands it to ThreadManager.post.
        ThreadManager.post(new Runnable() {

            @Override
            public void run() {
                showToast(msg, TOAST_TYPE_HINT, limitFreq);
            }
        });
    }

    public static void showSuccess(String msg) {

        if (context == null) {
            return;
        }
        if(TextUtils.isEmpty(msg)){
            return;
        }

        showToast(msg, TOAST_TYPE_SUCCEED, true);
    }

    /**
     * 可选的显示成功消息
     * @param msg
     * @param limitFreq
     */
    public static void showSuccessOptional(String msg, boolean limitFreq) {

        if (context == null) {
            return;
        }
        if(TextUtils.isEmpty(msg)){
            return;
        }

        showToast(msg, TOAST_TYPE_SUCCEED, limitFreq);
    }

    public static void showToast(String message, int toastType, boolean limitFreq) {
        // update last toast show time
        if(limitFreq) {
            // The rate check runs before any view work, so a dropped message changes nothing on
            // screen.
            if(!checkInterval()){
                return;
            }
        }

        try {
            // A toast still on screen is reused and only gets a new icon and text. Otherwise the
            // old toast is cancelled and replaced with a freshly inflated view, which also changes
            // what toastIcon, toastText and isToastShowing refer to.
            if(currentToast == null
                    || (currentToast != null && !toastView.isShown())){
                if (null != currentToast) {
                    currentToast.cancel();
                }
                currentToast = new Toast(context);
                toastView = inflater.inflate(R.layout.layout_toast, null, false);
                toastIcon = (ImageView) toastView.findViewById(R.id.toast_iv);
                toastText = (TextView) toastView.findViewById(R.id.toast_tv);

                currentToast.setGravity(Gravity.CENTER, 0, 0);
                currentToast.setView(toastView);
            }

            switch (toastType) {

                case TOAST_TYPE_SUCCEED:
                    toastIcon.setBackgroundResource(R.drawable.toast_success);

                    break;

                case TOAST_TYPE_FAILED:
                    toastIcon.setBackgroundResource(R.drawable.toast_fail);
                    break;

                // TOAST_TYPE_HINT and any unknown type get the action icon.
                default:
                    toastIcon.setBackgroundResource(R.drawable.toast_action);
                    break;
            }
            currentToast.setDuration(Toast.LENGTH_SHORT);
            toastText.setText(message);
            currentToast.show();

        } catch (Exception e) {
            // Errors while building or showing the toast are printed and swallowed, so callers
            // never see an exception.
            e.printStackTrace();
        }
    }
}
