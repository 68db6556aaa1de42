/*
 * Static file-system helpers that report success as a boolean and return false for null input
 * rather than throw. deleteFileByPath wraps deleteRecursively, which removes a tree children
 * first; copyFile calls ensureDirectory for the destination's parent and then copies bytes through
 * NIO channels.
 */
package com.torsavex.awesome.file.storage;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

/**
 * 文件帮助类
 */
public final class FileHelper {
    // ============================================================================================
    // 静态属性
    // ============================================================================================

    /**
     * 本类的 TAG 标志位
     */
    private static final String TAG = FileHelper.class.getSimpleName();

    /**
     * 特殊字符: 换行符
     */
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * 缓冲区大小
     */
    private static int BUFFER_SIZE = 1048576;//  1M

    // ============================================================================================
    // 构造函数
    // ============================================================================================
    private FileHelper() {
        throw new UnsupportedOperationException("Can't instantiate.");
    }

    // ============================================================================================
    // public
    // ============================================================================================
    /**
     * 确保本地文件夹存在
     *
     * @param path
     * @return
     */
    public static boolean ensureDirectory(final File path) {
        if (path == null) return false;

        final boolean result;

        // An existing path succeeds only if it is a directory; a plain file there gives false and
        // is left alone.
        if (path.exists()) {
            result = path.isDirectory();
        } else {
            // mkdirs also creates missing parents, e.g. a/b/c when only a exists.
            result = path.mkdirs();
        }

        return result;
    }

    /**
     * 根据地址删除文件夹路径
     *
     * 删除方法是递归删除 小心使用，理论上的删除整个文件
     *
     * @see #deleteRecursively(File)
     *
     * @param filePath
     * @return
     */
    public static boolean deleteFileByPath(final String filePath) {
        if (TextUtils.isEmpty(filePath)) return false;

        return deleteRecursively(new File(filePath));
    }

    /**
     * 删除文件或目录
     *
     * 删除方法是递归删除 小心使用，理论上的删除整个文件
     *
     * @param file 文件或目录
     *
     * @return true: 成功； false: 失败
     */
    public static boolean deleteRecursively(final File file) {
        if (file != null && file.exists()) {
            if (file.isFile()) {
                return file.delete();
            } else {
                // Children go first because File.delete removes only empty directories; their
                // results are ignored, so the parent's delete alone reports whether the whole tree
                // went.
                for (File child : file.listFiles()) {
                    if (child.isFile()) {
                        child.delete();
                    } else {
                        deleteRecursively(child);
                    }
                }

                return file.delete();
            }
        }

        // Null or non-existent input ends here, so deleting a missing path reports false.
        return false;
    }

    /**
     * 复制文件
     *
     * @param srcFile
     * @param destFile
     *
     * @return
     */
    public static boolean copyFile(final File srcFile, final File destFile) {
        if (srcFile == null || destFile == null) return false;

        // 源文件存在
        if (srcFile.exists()) {
            // A bare file name has no parent, so ensureDirectory gets null and returns false; the
            // copy goes ahead either way.
            ensureDirectory(destFile.getParentFile());

            boolean result = true;
            FileChannel inChannel = null;
            FileChannel outChannel = null;

            try {
                inChannel = new FileInputStream(srcFile).getChannel();
                outChannel = new FileOutputStream(destFile).getChannel();
                // Copies inChannel.size() bytes starting at position 0; opening the
                // FileOutputStream has already truncated any existing destination.
                outChannel.transferFrom(inChannel, 0, inChannel.size());
            } catch (Exception e) {
                // Any failure opening or copying lands here and turns the result false.
                result = false;
                e.printStackTrace();
            } finally {
                // Runs on success and failure alike; either channel may still be null if opening
                // failed.
                CloseUtils.closeQuietly(inChannel);
                CloseUtils.closeQuietly(outChannel);
            }

            return result;
        } else {
            return false;
        }
    }
}
