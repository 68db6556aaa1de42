/*
 * Static helpers for the image module. They create empty image files in a fixed external-storage
 * folder, copy files, check a file's size and whether a Context is still usable, read the storage
 * state and screen density, and append resize and quality parameters to image URLs. The URL
 * getters differ only in the fixed size and quality values they pass to buildResizedUrl. That
 * method picks its parameter format from the host pattern the URL contains.
 */
package com.cylavik.im.image.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public final class Utils {
    private static final String TAG = Utils.class.getSimpleName();

    /**
     * 图片存放目录
     */
    public static File getImageDir() {
        // The result of mkdirs is ignored; the folder is returned even if creating it failed.
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/guagua/GuaGuaPic/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 创建一个图片存储的空文件，并返回
     */
    public static File createImageFile() {
        // A random UUID name makes a clash with an existing file practically impossible. The
        // method returns null only when the file already exists or createNewFile throws; a false
        // return from createNewFile is not checked.
        String fileName = UUID.randomUUID().toString() + ".jpg";
        File file = new File(getImageDir(), fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
                return file;
            } catch (IOException e) {
                e.printStackTrace();
                Log.printErrStackTrace(TAG, e,"");
            }
        }

        return null;
    }

    /**
     * 创建一个动态图存储的空文件，并返回
     */
    public static File createGifFile() {
        //文件名包含.gif后缀
        String fileName = UUID.randomUUID().toString() + ".gif";
        // Same flow as createImageFile, differing only in the .gif suffix.
        File file = new File(getImageDir(), fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
                return file;
            } catch (IOException e) {
                e.printStackTrace();
                Log.printErrStackTrace(TAG, e,"");
            }
        }
        return null;
    }

    /**
     * 复制图片到指定目录
     */
    public static void copyFile(String oldPath, String newPath) {
        InputStream inStream = null;
        FileOutputStream fs = null;
        try {
            File oldFile = new File(oldPath);
            // A missing source does nothing at all, and the target is not created.
            if (oldFile.exists()) { //文件存在时
                inStream = new FileInputStream(oldPath); //读入原文件
                fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[1024];
                int byteread;
                while ((byteread = inStream.read(buffer)) != -1) {
                    fs.write(buffer, 0, byteread);
                }
                // The stream is closed again in finally; a second close of a FileInputStream has
                // no effect.
                inStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e,"");
        } finally {
            try {
                if (inStream != null)
                    inStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                Log.printErrStackTrace(TAG, e,"");
            }
            try {
                if (fs != null)
                    fs.close();
            } catch (Exception e) {
                e.printStackTrace();
                Log.printErrStackTrace(TAG, e,"");
            }
        }
    }

    /**
     * 检测照片大小是否满足要求
     */
    public static boolean isLargeFile(String filePath) {
        FileInputStream fio = null;
        try {
            File file = new File(filePath);
            fio = new FileInputStream(file);
            // For a regular file, available() gives the bytes left to read, which here is the file
            // size capped at Integer.MAX_VALUE.
            int len = fio.available();
            // The threshold is 10 * 1024 * 1024 = 10485760 bytes; a file of exactly that size
            // counts as large.
            if (len < 10 * 1024 * 1024) {
                return false;
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e,"");
            // A missing or unreadable file throws an IOException, so it is reported as not large.
            return false;
        } finally {
            try {
                if (fio != null)
                    fio.close();
            } catch (IOException e) {
                e.printStackTrace();
                Log.printErrStackTrace(TAG, e,"");
            }
        }
    }

    public static boolean isContextInvalid(Context context) {
        if (context == null) {
            return true;
        }

        if (context instanceof Activity) {
            // Activity.isDestroyed exists only from API 17; below that, a non-null activity is
            // always treated as valid.
            if (Build.VERSION.SDK_INT >= 17) {
                return ((Activity) context).isDestroyed();
            }
        }
        return false;
    }

    public static boolean isExternalStorageMounted() {
        // Only MEDIA_MOUNTED counts, so storage mounted read-only returns false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static String getResizedUrl(String iconUrl, int width, int height) {
        return buildResizedUrl(iconUrl, width, height, 80);
    }

    public static String getLowQualityUrl(String iconUrl, int width, int height) {
        return buildResizedUrl(iconUrl, width, height, 50);
    }

    public static String getBannerUrl(String iconUrl) {
        return buildResizedUrl(iconUrl, 360, 200, 50);
    }

    public static String getScaledUrl(String iconUrl, int width, int height) {
        return buildResizedUrl(iconUrl, width, height, 80);
    }

    public static String getPreviewUrl(String iconUrl, int width, int height) {
        return buildResizedUrl(iconUrl, width, height, 30);
    }

    public static String getIconUrl(String iconUrl) {
        return buildResizedUrl(iconUrl, 50, 50, 5);
    }

    public static String getCompressedUrl(String iconUrl, int width, int height) {
        return buildResizedUrl(iconUrl, width, height, 80);
    }

    public static String buildResizedUrl(String originUrl, int width, int height, int quality) {
        // Null, empty, or non-http values such as local paths come back unchanged; "https" also
        // passes the check.
        if (TextUtils.isEmpty(originUrl) || !originUrl.startsWith("http")) {
            return originUrl;
        }

        String largeImageUrl = originUrl;
        // Patterns are checked in order and the first match wins. E.g.
        // ".../static-cdn.example/qn/a.jpg" with 100, 100 and 80 becomes
        // "...a.jpg?imageView2/4/w/100/h/100/q/80".
        if (largeImageUrl.contains("static-cdn.example/qn")) {
            largeImageUrl += String.format("?imageView2/4/w/%d/h/%d/q/%d", width, height, quality);
        } else if (largeImageUrl.contains("static-cdn.example/gz")) {
            largeImageUrl += String.format("@base@tag=imgScale&w=%d&h=%d&m=1&q=%d", width, height, quality);
        } else if (largeImageUrl.contains("oss.example") || largeImageUrl.contains("files-cloud.example")) {
            // This form carries width and height only, so quality is dropped; a URL matching no
            // pattern comes back unchanged.
            largeImageUrl += String.format("?width=%d&height=%d", width, height);
        }

        return largeImageUrl;
    }

    /**
     *
     * 获取
     * {@link DisplayMetrics}
     */
    public static DisplayMetrics getDisplayMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /**
     *
     * 获取屏幕密度
     * {@link DisplayMetrics#density}
     *
     * @return 屏幕密度
     */
    public static float getDensity() {
        // Reads the system resources, not an activity's configuration, so per-context overrides do
        // not apply.
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dpToPx(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values: 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dp * Utils.getDensity() + 0.5);
    }
}
