/*
 * Gathers device facts: total external storage and RAM as formatted size strings, build fields
 * with fallbacks, a release-name lookup, and screen-class checks. The methods are independent
 * static reads. Several of them use appContext, which is taken from GlobalConfiguration once when
 * the class initialises, so a context set there later is never seen here.
 */
package com.torsavex.awesome.utils.android;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.torsavex.awesome.utils.GlobalConfiguration;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * 设备信息工具类
 */
public final class DeviceUtil {
    /**
     * Read once at class initialisation and may be null; isTablet() checks for that.
     */
    private static final Context appContext = GlobalConfiguration.getInstance().getContext();

    private DeviceUtil() {
        // Blocks instantiation, including through reflection, since the class holds only static
        // helpers.
        throw new AssertionError();
    }

    /**
     * get Android external storage diskSize
     */
    public static String getExternalStorageSize() {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = 0;
        long blockCount = 0;
        // API 18 and below use the int getters and later levels use the long ones. Both results
        // are stored as long, so the product is computed in long: 4096-byte blocks times 2,000,000
        // blocks give 8,192,000,000 bytes without overflow.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) { // 4.4 以下
            blockSize = stat.getBlockSize();
            blockCount = stat.getBlockCount();

        } else { // 4.4系统要额外处理一下
            blockSize = stat.getBlockSizeLong();
            blockCount = stat.getBlockCountLong();
        }

        // Reports the total capacity of the volume rather than free space, formatted in the app
        // context's locale units.
        return Formatter.formatFileSize(appContext, blockSize * blockCount);
    }

    /**
     * 获取手机的内存大小，从/proc/meminfo解析
     */
    public static String getTotalMemorySize(final Context context) {

        // 系统内存信息文件
        String file = "/proc/meminfo";
        String line;// 1行数据
        String[] arrays;// 字符串分隔内容
        long initial_memory = 0;// 总内存
        FileReader localFileReader = null;
        BufferedReader localBufferedReader = null;
        try {
            localFileReader = new FileReader(file);// 读入流
            localBufferedReader = new BufferedReader(localFileReader, 8192);// 读取缓冲流
            // Only the first line, the total RAM entry, is read. For example "MemTotal:   2048 kB"
            // splits on runs of whitespace into [MemTotal:, 2048, kB], so element 1 is the
            // kilobyte count.
            line = localBufferedReader.readLine();// 读取meminfo第一行，系统总内存大小
            arrays = line.split("\\s+");// 按照空格拆分字符串
            for (String num : arrays) {
                Log.i(line, num + "\t");
            }
            // 获得系统总内存，单位是KB，乘以1024转换为Byte
            initial_memory = Integer.valueOf(arrays[1]).intValue() * 1024L;
        } catch (IOException e) {
            // On a read failure initial_memory stays 0, so the method returns the formatted size
            // of zero bytes.
            logError(e);
        } finally {
            try {
                if (localFileReader != null) {
                    localFileReader.close();
                }

                if (localBufferedReader != null) {
                    localBufferedReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return Formatter.formatFileSize(context, initial_memory);

    }

    public static String getManufacturer() {
        // An empty or null build field becomes "UNKNOWN", so these two getters never return an
        // empty string.
        return TextUtils.isEmpty(Build.MANUFACTURER) ? "UNKNOWN" : Build.MANUFACTURER;
    }

    public static String getModel() {
        return TextUtils.isEmpty(Build.MODEL) ? "UNKNOWN" : Build.MODEL;
    }

    public static String getReleaseVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取设备的sdk版本
     */
    /**
     * The build's id label, e.g. "QP1A.190711.020".
     */
    public static String getBuildId() {
        return Build.ID;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Maps API levels 15 to 30 to release names. Level 20 and any level outside that range fall
     * through to "unknown".
     */
    public static String getAndroidVersionName() {
        int sdk_int = Build.VERSION.SDK_INT;

        String android_version_name = "unknown";
        switch (sdk_int) {
            case 15:
                android_version_name = "Ice Cream Sandwich";
                break;
            case 16:
                android_version_name = "Jelly Bean";
                break;
            case 18:
                android_version_name = "Jelly Bean";
                break;
            case 17:
                android_version_name = "Jelly Bean";
                break;
            case 19:
                android_version_name = "KitKat";
                break;
            case 21:
                android_version_name = "Lollipop";
                break;
            case 22:
                android_version_name = "Lollipop";
                break;
            case 23:
                android_version_name = "Marshmallow";
                break;
            case 24:
                android_version_name = "Nougat";
                break;
            case 25:
                android_version_name = "Nougat";
                break;
            case 26:
                android_version_name = "Oreo";
                break;
            case 27:
                android_version_name = "Oreo";
                break;
            case 28:
                android_version_name = "Pie";
                break;
            case 29:
                android_version_name = "Q";
                break;
            case 30:
                android_version_name = "R";
                break;
        }

        return android_version_name;
    }

    /**
     * isTablet for the app context; false when it is unknown.
     */
    public static boolean isTablet() {
        return appContext != null && isTablet(appContext);
    }

    public static boolean isTablet(Context context) {
        // Masks out the size bits of screenLayout before comparing, so both the large and xlarge
        // size classes count as tablets.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }


    /**
     * A full-screen (edge-to-edge) device: the real display's long side is at least 1.97 times its
     * short side, the usual 18.5:9 and taller panels.
     */
    public static boolean isFullScreenDevice() {
        WindowManager windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return false;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics measures the whole display including system bars, so the ratio reflects
        // the panel rather than the app window.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        float longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        float shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        // Example: 1080x2340 gives 2340 / 1080 ≈ 2.17, so true; 1080x1920 gives ≈ 1.78, so false.
        // The shortSide check avoids dividing by zero.
        return shortSide > 0 && longSide / shortSide >= 1.97f;
    }

    private static final String logTag = DeviceUtil.class.getSimpleName();

    private static void logError(Throwable throwable) {
        // Logs under the class's simple name with the throwable's message and stack trace.
        Log.e(logTag, throwable.getMessage(), throwable);
    }

}
