/*
 * Static helpers for null-safe emptiness and equality checks, string joining and validation,
 * random IDs, and showing or hiding the soft keyboard through InputMethodManager.
 */
package com.cylavik.framework.core.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

public class Utils {

    public static boolean isListEmpty(List<?> list) {
        // Null counts as empty, so callers need no separate null check; the other is…Empty helpers
        // follow the same rule.
        return list == null || list.size() <= 0;
    }

    public static boolean showKeyboard(Activity activity, View view) {
        // Without a view, a new unattached View is created so the input method manager has a
        // target.
        if (view == null) {
            view = new View(activity);
            view.requestFocus();
        }

        InputMethodManager manager =
                (InputMethodManager) activity.
                        getSystemService(
                                Context.INPUT_METHOD_SERVICE
                        );
        // SHOW_FORCED requests the keyboard even where it would not normally appear; the return
        // value is whether the manager accepted the request.
        return manager.showSoftInput(
                view,
                InputMethodManager.SHOW_FORCED
        );
    }

    public static boolean isArrayEmpty(Object[] array) {
        return array == null || array.length <= 0;
    }

    public static boolean isHashSetEmpty(HashSet<?> collection) {
        return collection == null || collection.size() <= 0;
    }

    public static boolean isSetEmpty(Set<?> collection) {
        return collection == null || collection.size() <= 0;
    }

    public static <K, V> boolean isMapEmpty(Map<K, V> map) {
        return map == null || map.size() <= 0;
    }

    /**
     * 判断字符串是由数字组成
     * @param str 传入的字符串
     * @return 字符串是否由数字组成
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("^[0-9]+$");
        // A null str throws, and the empty string fails because the pattern needs at least one
        // ASCII digit; signs, decimal points and non-ASCII digits fail too.
        return pattern.matcher(str).matches();
    }

    public static String join(String separator, String... params) {
        if (Utils.isArrayEmpty(params)) {
            return "";
        }
        if (TextUtils.isEmpty(separator)) {
            separator = "";
        }
        StringBuilder builder = new StringBuilder();
        // Null and empty params are skipped, and each kept one is preceded by the separator, so
        // the leading separator is cut off below.
        for (String param : params) {
            if (!TextUtils.isEmpty(param)) {
                builder.append(separator);
                builder.append(param);
            }
        }
        // Example: join(",", "a", "", "b") builds ",a,b" and returns "a,b"; when nothing was kept
        // the builder is empty and "" comes back.
        if (builder.length() > separator.length()) {
            return builder.substring(separator.length());
        } else {
            return "";
        }
    }

    public static boolean hideKeyboard(Activity activity) {
        return hideKeyboardWithView(activity, null);
    }

    public static boolean hideKeyboardWithView(Activity activity, View view) {
        if (view == null) {
            // Falls back to the focused view, then to a fresh View when nothing has focus.
            view = activity.getCurrentFocus();
            if (view == null) {
                view = new View(activity);
                view.requestFocus();
            }
        }

        InputMethodManager manager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return manager.hideSoftInputFromWindow(
                view.getWindowToken(),
                0
        );
    }

    /**
     * 字符串是否可打印
     * @param str 需要判定的字符串
     * @return str 非空且不含 <=0x1f（'\t' 除外）或 >=0x7f 的字符时为 true
     */
    public static boolean isPrintable(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        int length = str.length();
        for (int i = 0 ; i < length; i++) {
            char ch = str.charAt(i);
            // Example: "a\tb" passes, while "a\nb" fails because the newline is 0x0a.
            if ((ch <= 0x1f && ch != '\t') || ch >= 0x7f) {
                return false;
            }
        }
        return true;
    }

    /**
     * 生成一个16位的随机Id
     */
    public static String generateRandomId() {
        //保证生成的id第一位不是0
        String randomId = String.valueOf((int) (Math.random() * 9 + 1));
        int hashCodeV = UUID.randomUUID().toString().hashCode();
        if (hashCodeV < 0) {
            hashCodeV = -hashCodeV;
        }
        // The leading digit is 1 to 9 because Math.random()*9+1 is truncated. A non-negative hash
        // has at most 10 digits and is padded to 15 by %015d, giving 16 characters; digit 7 with
        // hash 12345 gives 7000000000012345.
        randomId += String.format("%015d", hashCodeV);
        return randomId;
    }

    public static boolean isEqual(Object a, Object b) {
        // Two nulls are equal; otherwise a.equals(b) decides.
        return (a == b) || (a != null && a.equals(b));
    }
}
