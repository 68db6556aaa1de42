package com.torsavex.cylavik.mp.utils;

import android.app.Activity;
import android.view.View;

import com.torsavex.beetle.mp.bsl.utils.CommonUtil;

/**
 * Shell utilities: the string and keyboard helpers are those of the framework Utils.
 */
public class Utils extends com.cylavik.framework.core.utils.Utils {

    public static boolean hideKeyboard(Activity activity, View view) {
        return hideKeyboardWithView(activity, view);
    }

    public static boolean hideSoftInput(Activity activity, View view) {
        return hideKeyboardWithView(activity, view);
    }

    /** 16-digit random id, used as the session id of a page-stay record. */
    public static String generateId() {
        return generateRandomId();
    }

    public static boolean isAsciiPrintable(String str) {
        return isPrintable(str);
    }

    /** Header values are sent only when printable, as isAsciiPrintable. */
    public static boolean a(String str) {
        return isPrintable(str);
    }

    public static String getUserAgent() {
        return CommonUtil.getUserAgent();
    }

    /** Extra request params of the web cache; the shell adds none. */
    public static String getParams() {
        return "";
    }
}
