/*
 * Static helpers for an Android app: checking and joining strings, deleting files recursively,
 * reading keys from the bundled assets/pipeline.ini, building user-agent strings, showing and
 * hiding the soft keyboard, ending the app's processes and comparing dotted version numbers. None
 * of the methods keep state between calls. getPipeline delegates to readPipelineConfig, join to
 * joinList and getDefaultUserAgent to getBaseUserAgent, while getAresBuildNumber reads the same
 * asset with its own loop. Each pipeline.ini read opens the asset again and gives "" when the key
 * or the file is missing.
 */
package com.torsavex.beetle.mp.bsl.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.DeviceUtil;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class CommonUtil {

    /**
     * 判断字符串是否是有效的Ascii字符。ascii 值在 32-126 之间或为制表符时为有效值
     */
    public static boolean isPrintableAscii(String str) {
        // A null or empty string counts as not printable, so a true result always means at least
        // one character was checked.
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        int char_len = str.length();
        for (int i = 0; i < char_len; i++) {
            char c = str.charAt(i);
            // Rejects control characters 0x00 to 0x1F except tab (0x09), and everything from 0x7F
            // up, which covers DEL and every non-ASCII char; "a\tb" passes, "é" fails on its code
            // 0xE9.
            if (((c <= 0x1F && c != 0x09) || (c >= 0x7F))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 清除文件夹内文件，deviceid除外
     *
     * @param mFile 目标目录
     */
    public static void deleteFilesExceptDeviceId(java.io.File mFile) {
        try {
            if (!mFile.exists()) {
                return;
            }

            if (mFile.isFile()) {
                // The boolean from delete is ignored, so a file that cannot be removed stays
                // without any error.
                mFile.delete();
            } else {
                // listFiles returns null when the directory cannot be read, which the null check
                // turns into "nothing to delete".
                java.io.File[] files = mFile.listFiles();
                if (files != null && files.length > 0) {
                    for (java.io.File child : files) {
                        // Only direct children named exactly new_deviceid (case-sensitive) are
                        // kept; a file with that name deeper down is still removed by
                        // deleteRecursively.
                        if (!"new_deviceid".equals(child.getName())) {
                            deleteRecursively(child);
                        }
                    }
                }
                // When new_deviceid was kept the directory is not empty, and File.delete then
                // fails, so the directory itself stays; otherwise it is removed too.
                mFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除文件夹内文件
     *
     * @param mFile 目标目录
     */
    public static void deleteRecursively(java.io.File mFile) {
        try {
            if (!mFile.exists()) {
                return;
            }

            if (mFile.isFile()) {
                mFile.delete();
            } else {
                java.io.File[] files = mFile.listFiles();
                if (files != null && files.length > 0) {
                    for (java.io.File child : files) {
                        // Children go first because File.delete only removes an empty directory.
                        deleteRecursively(child);
                    }
                }
                mFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The build pipeline name ("pipeline=" in assets/pipeline.ini), "" when it is not there.
     */
    public static String getPipeline(Application application) {
        return readPipelineConfig(application);
    }

    /**
     * The Ares build number ("buildNumber=" in assets/pipeline.ini), "" when it is not there.
     */
    public static String getAresBuildNumber(Application application) {
        BufferedReader reader = null;
        try {
            // Closing this reader in finally also closes the InputStreamReader and asset stream it
            // wraps.
            reader = new BufferedReader(new InputStreamReader(application.getResources().getAssets().open("pipeline.ini")));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("buildNumber=")) {
                    // The first line that starts with the prefix wins, and its value is trimmed,
                    // so "buildNumber= 1234 " gives "1234".
                    return line.substring("buildNumber=".length()).trim();
                }
            }
        } catch (Exception e) {
            // no pipeline.ini
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                    // closing only
                }
            }
        }
        return "";
    }

    /**
     * The system's default user agent, the same as getBaseUserAgent().
     */
    public static String getDefaultUserAgent() {
        return getBaseUserAgent();
    }

    /**
     * 读取assets中pipeline.ini里的pipeline配置
     */
    public static String readPipelineConfig(Application application) {
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;

        try {
            inputStreamReader = new InputStreamReader(application.getResources().getAssets().open("pipeline.ini"));
            reader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = reader.readLine()) != null) {
                // The key is matched anywhere in the line, but the value is always cut after the
                // first 9 characters, the length of "pipeline=", with no trimming; "pipeline=beta"
                // gives "beta".
                if (line.contains("pipeline=")) {
                    // A line that is exactly "pipeline=" has length 9 and gives "".
                    if (line.length() > 9) {
                        return line.substring(9, line.length());
                    } else {
                        return "";
                    }
                }
            }
            return "";
        } catch (Exception e) {
            // Any failure, such as the asset being absent, falls through to the "" returned after
            // finally.
            e.printStackTrace();
        } finally {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * Extra information that the web offline cache may send with its requests. Nothing in this
     * build defines any, so it is empty.
     */
    public static String getExtraInfo() {
        return "";
    }

    /**
     * The system's default user agent (the "http.agent" property), or "" when it is not set.
     */
    public static String getBaseUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }

    /**
     * Builds "c_android/<versionName>(Android;<release>;dpi/<densityDpi>)" from the helper
     * libraries; version 1.2.0, release 10 and 440 dpi give "c_android/1.2.0(Android;10;dpi/440)".
     */
    public static String getUserAgent() {
        StringBuilder builder = new StringBuilder();
        builder.append("c_android/");
        builder.append(PackageUtil.getVersionName());
        builder.append("(Android;");
        builder.append(DeviceUtil.getReleaseVersion());
        builder.append(";");
        builder.append("dpi/");
        builder.append(ScreenUtil.getDensityDpi());
        builder.append(")");
        return builder.toString();
    }

    /**
     * 隐藏软键盘，无论软件盘开着还是关着，调用这个方法后，都会关闭软键盘
     */
    public static boolean hideKeyboard(Activity activity, View inputView) {
        // The window token used below comes from the given view, else from the focused view.
        View view = inputView == null ? activity.getCurrentFocus() : inputView;
        if (view == null) {
            // With nothing focused, a new view stands in so the call below never gets a null view;
            // it is never attached, so its window token is null.
            view = new View(activity);
            view.requestFocus();
        }

        return ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 显示软键盘，无论软件盘开着还是关着，调用这个方法后，都会打开软键盘
     */
    public static boolean showKeyboard(Activity activity, View inputView) {
        View view = inputView;
        if (view == null) {
            view = new View(activity);
            view.requestFocus();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
        return imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Same as joinList.
     */
    public static String join(CharSequence delimiter, List<String> listStr) {
        return joinList(delimiter, listStr);
    }

    public static String joinList(CharSequence delimiter, List<String> listStr) {
        // A null or empty list gives "" before TextUtils.join is reached; ["a","b"] with "," gives
        // "a,b".
        return CollectionUtil.isEmpty(listStr) ? "" : TextUtils.join(delimiter, listStr);
    }

    public static String joinWithSeparator(String separator, String... strings) {
        if(EmptyUtil.isArrayEmpty(strings)) {
            return "";
        } else {
            // A null separator becomes "" so that separator.length() on the last line cannot fail.
            if(TextUtils.isEmpty(separator)) {
                separator = "";
            }

            StringBuilder b = new StringBuilder();
            String[] array = strings;
            int count = strings.length;

            for(int i = 0; i < count; ++i) {
                String text = array[i];
                if(!TextUtils.isEmpty(text)) {
                    // Null and empty entries are skipped, and the separator is written before each
                    // kept entry, then the leading one is cut off below; ("-", "a", null, "b")
                    // builds "-a-b" and returns "a-b".
                    b.append(separator).append(text);
                }
            }

            // If every entry was skipped the builder is empty and the result is ""; with an empty
            // separator, substring(0) returns the whole text.
            return b.length() > separator.length()?b.substring(separator.length()):"";
        }
    }

    /**
     * Kills every other process in the list ActivityManager reports, then this one; System.exit is
     * reached only if killing itself has not already ended the process.
     */
    public static void killAllProcesses(Activity context) {
        if (null == context) {
            return;
        }
        ActivityManager mActivityManager = (ActivityManager) (context.getSystemService(Context.ACTIVITY_SERVICE));
        if (null == mActivityManager) {
            return;
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = mActivityManager.getRunningAppProcesses();
        if (EmptyUtil.isCollectionEmpty(runningAppProcessInfoList)) {
            return;
        }
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : runningAppProcessInfoList) {
            // The own pid is skipped inside the loop so the loop finishes before this process is
            // killed.
            if (appProcessInfo.pid != Process.myPid()) {
                Process.killProcess(appProcessInfo.pid);
            }
        }
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    /**
     * 比较两个版本号
     * @param version1 例如 8.0
     * @param version2 例如 8.0
     * @return 0-相等，大于0 第一个大于第二个，小于0，第一个小于第二个
     */
    public static int compareVersions(String version1, String version2) {
        try {
            // Anything after the first '-' is dropped before splitting on dots, so "8.1.2-beta"
            // compares as 8, 1, 2.
            String[] item1 = version1.split("-")[0].split("\\.");
            String[] item2 = version2.split("-")[0].split("\\.");
            int length = Math.min(item1.length, item2.length);
            for (int i = 0; i < length; i++) {
                int data1 = Integer.parseInt(item1[i]);
                int data2 = Integer.parseInt(item2[i]);
                if (data1 != data2) {
                    // Returns the difference of the first unequal part: 8.10 against 8.9 gives 10
                    // - 9 = 1, a numeric rather than text comparison.
                    return data1 - data2;
                }
            }
            if (item1.length == item2.length) {
                return 0;
            }
            // With all shared parts equal, more parts counts as larger, so "8.0.1" against "8.0"
            // gives 1, and so does "8.0.0" against "8.0".
            return item1.length > item2.length ? 1 : -1;
        } catch (Exception e) {
            // Null input or a non-numeric part such as "8.x" makes the versions compare as equal.
            return 0;
        }
    }

}
