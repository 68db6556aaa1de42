/*
 * Groups independent static helpers: null-safe emptiness checks, string joining, showing and
 * hiding the soft keyboard, copying to the clipboard with a toast, character checks, wiping the
 * app data directory except lib, and building random ids. The methods share no state and do not
 * call each other except where one overload forwards to another or join uses the array check. Each
 * reads only its arguments and the system services reached through the context it is given.
 */
package com.oblalor.android.utils;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;
import com.oblalor.android.haoche_c.R;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

public class Utils {
    /**
     * Null and size 0 both count as empty; a size is never negative, so <= 0 acts as == 0.
     */
    public static boolean isEmpty(List<?> list) {
        return (list == null || list.size() <= 0);
    }

    public static boolean isEmpty(Object[] array) {
        return (array == null || array.length <= 0);
    }

    public static boolean isEmpty(Set<?> set) {
        return (set == null || set.size() <= 0);
    }

    public static <K, V> boolean isEmpty(Map<K, V> map) {
        return (map == null || map.size() <= 0);
    }

    /**
     * Skips null and empty items, puts the separator before each kept item and strips the leading
     * one at the end: join(",", "a", "", "b") builds ",a,b" and returns "a,b". A null or empty
     * separator just concatenates, and a call with no non-empty items returns "".
     */
    public static String join(String split, String... array) {
        if (isEmpty(array)) {
            return "";
        }
        if (TextUtils.isEmpty(split)) {
            split = "";
        }

        StringBuilder builder = new StringBuilder();
        for (String item : array) {
            if (!TextUtils.isEmpty(item)) {
                builder.append(split);
                builder.append(item);
            }
        }

        // Every append adds the separator and then a non-empty item, so a length above the
        // separator's means at least one item was kept.
        if (builder.length() > split.length()) {
            return builder.substring(split.length());
        } else {
            return "";
        }
    }

    /**
     * A null target is replaced by a new View that is not added to any layout before SHOW_FORCED
     * is requested; the return value is InputMethodManager's result.
     */
    public static boolean showKeyboard(Activity context, View et) {
        if (et == null) {
            et = new View(context);
            et.requestFocus();
        }
        return ((InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE
        ))
                .showSoftInput(et, InputMethodManager.SHOW_FORCED);
    }

    public static boolean hideKeyboard(Activity context) {
        return hideKeyboard(context, null);
    }

    /**
     * The activity's focused view wins, then focusView, then a new View; the chosen view only
     * supplies the window token passed to hideSoftInputFromWindow with flags 0.
     */
    public static boolean hideKeyboard(Activity context, View focusView) {
        View currentFocus;
        // 当前无焦点且未传入 View 时，用新建的 View 代替
        if ((currentFocus = context.getCurrentFocus()) == null && (currentFocus = focusView) == null) {
            currentFocus = new View(context);
            currentFocus.requestFocus();
        }
        return ((InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE
        ))
                .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    /**
     * 将内容复制到剪切板
     *
     * @param context the context
     * @param text    the text
     */
    public static void copyToClipboard(Context context, String text) {
        // Uses ClipboardManager.setText, then shows the copy_tip string by passing the Toast to
        // ShadowToast.show instead of calling show on it.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(
                Context.CLIPBOARD_SERVICE
        );
        clipboard.setText(text);

        ShadowToast.show(
                Toast.makeText(
                        context,
                        context.getString(R.string.copy_tip),
                        Toast.LENGTH_SHORT
                )
        );
    }

    /**
     * 判断文字是否是 ASCII 字符。
     */
    public static boolean isPrintableAscii(String text) {
        // Tab is the only accepted control character; other chars up to 0x1f, and 0x7f and above,
        // fail, so "a\tb" passes and "a\nb" does not.
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        int len = text.length();
        for (int i = 0; i < len; i++) {
            char c = text.charAt(i);
            if ((c <= 0x1f && c != '\t') || c >= 0x7f) {
                return false;
            }
        }

        return true;
    }

    /**
     * 清除 app 数据目录下除 lib 外的文件
     */
    public static void clearAppCache() {
        try {
            // The data directory path is fixed here; every top-level entry except one named "lib"
            // is deleted, and any exception ends the loop and is only logged.
            File dataDir = new File("/data/data/com.oblalor.android.haoche_c");
            File[] files = dataDir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    if ("lib".equals(filename)) {
                        return false;
                    }
                    return true;
                }
            });
            for (File file : files) {
                deleteRecursively(file);
            }
        } catch (Exception e) {
            DLog.error(e.getMessage());
        }
    }

    public static void deleteRecursively(File file) {
        // Children are deleted before their directory, since a directory can be deleted only once
        // it is empty; a failed delete does not stop the rest of the walk.
        if (!file.exists()) {
            return;
        }
        if (file.isFile()) {
            file.delete();
            return;
        }
        File[] children = file.listFiles();
        for (File child : children) {
            deleteRecursively(child);
        }
        file.delete();
    }

    /**
     * 随机生成16位的id
     *
     * @return 随机生成的id
     */
    public static String generateRandomId() {
        // A leading digit from 1 to 9 is followed by the absolute value of a random UUID string's
        // hashCode, zero-padded to 15 digits: digit 7 and hashCode -12345 give "7000000000012345".
        int digit = (int) (Math.random() * 9 + 1);
        String uuidStr = String.valueOf(UUID.randomUUID().toString().hashCode());
        uuidStr = String.valueOf(digit) + String.format("%015d", uuidStr.startsWith("-") ? -Integer.parseInt(uuidStr) : Integer.parseInt(uuidStr));
        return uuidStr;
    }

    /**
     * <p>Description: 将集合list转化为list</p>
     *
     * @param collection a collection to convert
     * @return a new List
     */
    public static <T> List<T> toList(Collection<T> collection) {
        // Copies into a new ArrayList sized to the collection, in the collection's iteration
        // order.
        List<T> list = new ArrayList<T>(collection.size());
        for (T element : collection) {
            list.add(element);
        }
        return list;
    }

    /**
     * <p>Description: 比较两个object是否相等</p>
     */
    public static boolean isEqual(Object o1, Object o2) {
        // True for the same reference, including both null; otherwise o1.equals decides, so a null
        // o1 with a non-null o2 is false.
        return (o1 == o2) || (o1 != null && o1.equals(o2));
    }


    /**
     * 判断String是否全是数字
     *
     * @param input input
     * @return true/false
     */
    public static boolean isDigits(String input) {
        //纯数字，不限长度
        String pattern = "^[0-9]+$";
        // The match needs at least one character and only ASCII 0-9, so "" and "-1" and "1.5" are
        // all false.
        return java.util.regex.Pattern.matches(pattern, input);
    }

}
