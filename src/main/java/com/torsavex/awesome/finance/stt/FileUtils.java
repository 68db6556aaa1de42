/*
 * File and directory helpers for the speech and recording code: they check for existing files and
 * directories, create folders under external storage on demand, derive names from URLs and the
 * current time, and delete folder trees. Each directory getter creates its folder on every call
 * and returns the File whether or not mkdirs succeeded.
 */
package com.torsavex.awesome.finance.stt;

import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {
    public static boolean isExistingFile(File file) {
        return file != null && file.exists() && file.isFile();
    }

    /**
     * A null or whitespace-only path becomes a null File, so this returns false.
     */
    public static boolean ensureDirectory(String dirPath) {
        return ensureDirectory(toFile(dirPath));
    }

    /**
     * True if the directory already exists or mkdirs creates it along with its parents; false when
     * a plain file has that name.
     */
    public static boolean ensureDirectory(File dir) {
        if (dir == null) {
            return false;
        }
        if (dir.exists()) {
            return dir.isDirectory();
        }
        return dir.mkdirs();
    }

    public static File toFile(String path) {
        return isBlank(path) ? null : new File(path);
    }

    /**
     * True for null, "", or text made only of whitespace such as " \t"; any other character makes
     * it false.
     */
    private static boolean isBlank(String s) {
        if (s == null) {
            return true;
        }
        final int len = s.length();
        for (int i = 0; i < len; i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static File getAudioPcmDir() {
        File file = new File(Environment.getExternalStorageDirectory(), "cylavik/audios_pcm");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * An IOException during creation is only printed, and the File is returned either way.
     */
    public static File getOrCreateFile(File dir, String fileName) {
        File file = new File(dir, fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Example: a URL ending in /a-b-c.png yields "a_b_c.png"; if the URL has no last segment, the
     * caught exception leaves the result null rather than "".
     */
    public static String getFileNameFromUrl(String url) {
        String fileName = "";
        try {
            Uri uri = Uri.parse(url);
            fileName = uri.getLastPathSegment();
            fileName = fileName.replaceAll("-", "_");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fileName;
    }

    public static File getVideoDir() {
        File file = new File(Environment.getExternalStorageDirectory(), "cylavik/videos");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Directory the recognition records are written to, made when missing.
     */
    public static File getRecordDir() {
        return getExternalDir("cylavik/record");
    }

    public static File getDotDir() {
        return getExternalDir("cylavik/dot");
    }

    /**
     * hh is the 12-hour clock, so 2 AM and 2 PM give the same hour digits; the pattern ends in two
     * literal underscores.
     */
    public static String getTimestampName() {
        return new SimpleDateFormat("yyyy_MM_dd_hh_mm_ss__").format(new Date());
    }

    /**
     * The name comes from the current second, so two calls within one second return the same path.
     */
    public static String newVideoPath() {
        String date = new SimpleDateFormat("yyyy_MM_dd_hh_mm_ss", Locale.CHINA).format(new Date());
        File file = new File(getVideoDir(), date + ".mp4");
        return file.getAbsolutePath();
    }

    //删除文件夹，递归完成所有删除操作
    public static void deleteRecursively(File dir) {
        try {
            if (dir != null &&
                    dir.exists()) {
                File files[] = dir.listFiles();
                for (File file : files) {
                    String name = dir.getName();
                    System.out.println(name);
                    if (file.isDirectory()) {
                        //如果是文件夹,递归调用
                        deleteRecursively(file);
                    } else {
                        //如果是文件,直接删除
                        file.delete();
                    }
                }
                // Children are removed first because File.delete only removes an empty directory.
                dir.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static File getExternalDir(String relativePath) {
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * The digits of timeStamp are not pattern letters, so SimpleDateFormat copies them unchanged
     * after the current time; the argument itself is never read as a time.
     */
    public static String formatTimestamp(long timeStamp) {
        return new SimpleDateFormat("yyyy_MM_dd_hh_mm_ss__" + timeStamp).format(new Date());
    }

}
