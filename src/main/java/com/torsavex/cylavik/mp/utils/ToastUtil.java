package com.torsavex.cylavik.mp.utils;

/**
 * Toast helper of the app shell; the toast view and the frequency limit come from the beetle
 * ToastUtil, this class only names the kinds of message the callers show.
 */
public class ToastUtil extends com.torsavex.beetle.mp.bsl.utils.ToastUtil {

    /** Neutral message, e.g. "通话结束". */
    public static void showAction(String msg) {
        showHint(msg);
    }

    public static void show(String msg) {
        showHint(msg);
    }

    public static void showToast(String msg) {
        showHint(msg);
    }

    public static void showMessage(String msg) {
        showHint(msg);
    }

    public static void showText(String msg) {
        showHint(msg);
    }

    public static void showInfo(String msg) {
        showHint(msg);
    }

    public static void showWarning(String msg) {
        showHint(msg);
    }

    public static void showFail(String msg) {
        showFailed(msg);
    }

    public static void showFailure(String msg) {
        showFailed(msg);
    }

    public static void showFailToast(String msg) {
        showFailed(msg);
    }

    public static void showError(String msg) {
        showFailed(msg);
    }

    public static boolean isToastShown() {
        return isToastShowing();
    }

    /** Short names used by the obfuscated callers: a = success, b = failure, c and e = neutral. */
    public static void a(String msg) {
        showSuccess(msg);
    }

    public static void b(String msg) {
        showFailed(msg);
    }

    public static void c(String msg) {
        showHint(msg);
    }

    public static void e(String msg) {
        showHint(msg);
    }
}
