/*
 * Static helpers: null-or-empty checks for strings, collections and arrays; URL suffix tests; a
 * phone-number format check; a network validation check; soft keyboard control; and recursive
 * deletion of the files under a fixed app data directory.
 */
package tech.cylavik.com.aqvideo2record.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.FilenameFilter;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class Utils {

    private static final String TAG = "Utils";

    //非空且只含制表符或可打印的ASCII字符
    public static boolean checkNameAndValue(String attribute) {
        if (TextUtils.isEmpty(attribute)) {
            return false;
        }
        int len = attribute.length();
        // The first character outside the allowed set ends the loop with false. For example,
        // "a\tb" passes, while a newline or any non-ASCII character fails.
        for (int i = 0; i < len; i++) {
            char c = attribute.charAt(i);
            if (c > 31 && c < 127 || c == '\t') {//0x20 ~ 0x7e or 0x09
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Deletes, recursively, every entry of the fixed data directory except the one named lib; the
     * directory itself is kept. If listFiles returns null, the loop throws, and the catch only
     * logs the exception.
     */
    public static void clear() {
        try {
            File dataDir = new File("/data/data/com.cylavik.newcar");
            File[] files = dataDir.listFiles(new FilenameFilter() {
                public boolean accept(
                        File dir,
                        String name) {
                    return !"lib".equals(name);
                }
            });
            for (File item : files) {
                deleteAllFilesOfDir(item);
            }
        } catch (Exception exception) {
            Log.e(TAG, exception.toString());
        }
    }

    /**
     * Deletes depth-first, so each directory is emptied before its own delete. The results of
     * delete are ignored, so if one file stays, its parent's delete fails without notice.
     */
    public static void deleteAllFilesOfDir(File path) {
        if (!path.exists()) {
            return;
        }
        if (path.isFile()) {
            path.delete();
            return;
        }
        File[] files = path.listFiles();
        for (File item : files) {
            deleteAllFilesOfDir(item);
        }
        path.delete();
    }

    /**
     * Returns everything from the last dot, dot included. "a/b.mp4" gives ".mp4", but "a.b/c"
     * gives ".b/c", because the last dot anywhere counts.
     */
    public static String getUrlSuffix(@NonNull String url) {
        if (TextUtils.isEmpty(url) || !url.contains(".")) {
            return "";
        }
        return url.substring(url.lastIndexOf("."), url.length());
    }

    /**
     * Does nothing when no view has focus, since no window token is then available.
     */
    public static final void hideInputMethod(@NonNull Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (activity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Delegates with a null view, so the focus fallback in the two-argument overload applies.
     */
    public static boolean hideSoftInput(Activity activity) {
        return hideSoftInput(activity, null);
    }

    /**
     * Also treats the literal text "null" as blank, but a string of spaces is not blank.
     */
    public static boolean isBlank(String string) {
        return isEmpty(string) || "null".equals(string);
    }

    /**
     * url是否以文档类附件的后缀结尾
     */
    public static final boolean isContainsAttachmentInUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // 文档的URL
        return url.endsWith(".pdf") || url.endsWith(".doc") || url.endsWith(".docx") || url.endsWith(".xlsx")
                || url.endsWith(".xls") || url.endsWith(".ppt") || url.endsWith(".pptx");
    }

    public static boolean isEmpty(HashSet<?> hashSet) {
        return hashSet == null || hashSet.size() <= 0;
    }

    public static boolean isEmpty(String string) {
        return string == null || string.length() == 0;
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.size() <= 0;
    }

    public static boolean isEmpty(JSONArray jsonArray) {
        return jsonArray == null || jsonArray.length() <= 0;
    }

    public static boolean isEmpty(Object[] objects) {
        return objects == null || objects.length <= 0;
    }

    public static <K, V> boolean isEmpty(Map<K, V> map) {
        return map == null || map.size() <= 0;
    }

    /**
     * Matches exactly eleven digits that start with 1; matches() needs the whole string to fit, so
     * extra characters fail.
     */
    public static boolean isMobileNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        return number.matches("[1]\\d{10}");
    }

    /**
     * Only on API 23 and later is the active network checked for the validated capability; below
     * that the result is always false.
     */
    public static boolean isNetSystemUsable(Context context) {
        boolean isNetUsable = false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
            if (networkCapabilities != null) {
                isNetUsable = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            }
        }

        return isNetUsable;
    }

    public static boolean isNotEmpty(String string) {
        return !isEmpty(string);
    }

    public static boolean isValidIndex(Object[] array, int position) {
        return array != null && position >= 0 && position < array.length;
    }

    /**
     * A null or empty value is skipped, so the key stays absent instead of being mapped to an
     * empty value.
     */
    public static void putNotNullGetParams(Map<String, String> params, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    public static void showInputMethod(@NonNull Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (activity.getCurrentFocus() != null) {
            imm.showSoftInput(activity.getCurrentFocus(), 0);
        }
    }

    /**
     * Delegates with a null view, taking the focus fallback of the two-argument overload.
     */
    public static boolean showSoftInput(Activity activity) {
        return showSoftInput(activity, null);
    }

    /**
     * 以prefix为分隔符拼接stringArray中的非空字符串
     */
    public static String splicingString(String prefix, String... stringArray) {
        if (isEmpty(stringArray)) {
            return "";
        }
        if (TextUtils.isEmpty(prefix)) {
            prefix = "";
        }
        StringBuilder builder = new StringBuilder();
        for (String string : stringArray) {
            if (TextUtils.isEmpty(string)) {
                continue;
            }
            // Each non-empty piece gets the prefix in front, and the leading one is cut off
            // afterwards. For example, prefix "," with "a", "", "b" builds ",a,b" and returns
            // "a,b".
            builder.append(prefix);
            builder.append(string);
        }
        if (builder.length() > prefix.length()) {
            // 去掉开始的prefix
            return builder.substring(prefix.length());
        } else {
            return "";
        }
    }

    /**
     * SHOW_FORCED toggling flips the keyboard's current visibility instead of setting a fixed
     * state.
     */
    public static void toggleSoftInput(Context context) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }

    public static boolean hideSoftInput(Activity activity, View view) {
        // A null view is replaced by the current focus; only when no focus exists is a
        // throwaway View used, whose token may be null.
        if (view == null && (view = activity.getCurrentFocus()) == null) {
            view = new View(activity);
            view.requestFocus();
        }
        return ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Uses the same focus fallback as hideSoftInput and returns the result of
     * InputMethodManager.showSoftInput.
     */
    public static boolean showSoftInput(Activity activity, View view) {
        if (view == null && (view = activity.getCurrentFocus()) == null) {
            view = new View(activity);
            view.requestFocus();
        }
        return ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

}
