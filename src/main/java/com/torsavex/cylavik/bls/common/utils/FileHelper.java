/*
 * Writes and reads whole files as byte arrays, and deletes files or directory trees. String-path
 * variants convert through toFile, where a blank path becomes null, so the File variants then fail
 * early in createFileIfNeeded or isFileExists. Writing creates missing parent directories first.
 * Errors are logged and turned into false or null, and channels are closed quietly in finally
 * blocks.
 */
package com.torsavex.cylavik.bls.common.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/**
 * 文件读写辅助类
 */
public final class FileHelper {

    private static final String TAG = FileHelper.class.getSimpleName();

    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    // 1M
    private static int bufferSize = 1024 * 1024;

    /**
     * Throwing here also stops instantiation through reflection, keeping the class purely static.
     */
    private FileHelper() {
        throw new UnsupportedOperationException("Can't instantiate.");
    }

    /**
     * 写入字节数组。
     *
     * @param filePath 文件路径
     * @param bytes    字节数组
     * @param append   是否续写
     * @param force    是否立即写入
     * @return {@code true}<自动创建父文件夹，写入成功>{@code false}<自动创建父文件夹，写入失败>
     */
    public static boolean writeBytes(final String filePath, final byte[] bytes, final boolean append, final boolean force) {
        return writeBytes(toFile(filePath), bytes, append, force);
    }

    /**
     * 写入字节数组。
     *
     * @param file   文件
     * @param bytes  字节数组
     * @param append 是否续写
     * @param force  是否立即写入
     * @return {@code true}<自动创建父文件夹，写入成功>{@code false}<自动创建父文件夹，写入失败>
     */
    public static boolean writeBytes(final File file, final byte[] bytes, final boolean append, final boolean force) {
        // Null bytes, or a path that exists as a directory or cannot be created, end the write
        // before any stream is opened.
        if (bytes == null || !createFileIfNeeded(file)) return false;
        FileChannel fc = null;
        try {
            fc = new FileOutputStream(file, append).getChannel();
            // Writing starts at the current channel size. In append mode that is the old end of
            // the file; otherwise the stream has already truncated the file, so the size is 0.
            fc.position(fc.size());
            fc.write(ByteBuffer.wrap(bytes));
            // force(true) pushes both content and metadata to storage before returning.
            if (force) fc.force(true);
            return true;
        } catch (IOException e) {
            DLog.d(TAG, e.getMessage());
            return false;
        } finally {
            com.torsavex.cylavik.bls.common.base.utils.FileHelper.closeQuietly(fc);
        }
    }

    /**
     * 读取文件。
     *
     * @param file 文件
     * @return 文件字节数组
     */
    public static byte[] readFileBytes(final File file) {
        if (!isFileExists(file)) return null;
        FileInputStream fis = null;
        try {
            // The buffer is sized from file.length() narrowed to int and filled by a single read
            // call.
            byte[] fileBytes = new byte[Long.valueOf(file.length()).intValue()];
            fis = new FileInputStream(file);
            fis.read(fileBytes);
            return fileBytes;
        } catch (IOException e) {
            DLog.d(TAG, e.getMessage());
            return null;
        } finally {
            com.torsavex.cylavik.bls.common.base.utils.FileHelper.closeQuietly(fis, null);
        }
    }

    /**
     * 读取文件。
     *
     * @param filePath 文件路径
     * @return 文件字节数组
     */
    public static byte[] readFileBytes(final String filePath) {
        // Unlike the File overload, the path variant reads through the memory-mapped method.
        return readFileBytesMapped(toFile(filePath));
    }

    /**
     * 通过内存映射读取文件。
     *
     * @param file 文件
     * @return 文件字节数组
     */
    public static byte[] readFileBytesMapped(final File file) {
        if (!isFileExists(file)) return null;
        FileChannel fc = null;
        try {
            fc = new RandomAccessFile(file, "r").getChannel();
            // The channel size is narrowed to int; the whole file is mapped read-only, loaded into
            // memory and copied into a new array of that size.
            int size = (int) fc.size();
            MappedByteBuffer mbb = fc.map(FileChannel.MapMode.READ_ONLY, 0, size).load();
            byte[] fileBytes = new byte[size];
            mbb.get(fileBytes, 0, size);
            return fileBytes;
        } catch (IOException e) {
            DLog.d(TAG, e.getMessage());
            return null;
        } finally {
            com.torsavex.cylavik.bls.common.base.utils.FileHelper.closeQuietly(fc);
        }
    }

    /**
     * 将字符串封装成文件对象
     *
     * @param filePath 文件路径
     * @return 文件对象，路径为空白时返回null
     */
    private static File toFile(final String filePath) {
        return isBlank(filePath) ? null : new File(filePath);
    }

    /**
     * 如果不存在，则创建文件，自动创建父文件夹。
     *
     * @param file 文件
     * @return {@code true}<文件存在，或创建成功>{@code false}<不是文件或创建文件失败>
     */
    private static boolean createFileIfNeeded(final File file) {
        if (file == null) return false;
        // An existing path counts only if it is a regular file; otherwise parent directories are
        // created before the file itself, and a null parent gives false.
        if (file.exists()) return file.isFile();
        if (!createDirIfNeeded(file.getParentFile())) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            DLog.d(TAG, e.getMessage());
            return false;
        }
    }

    /**
     * 如果不存在，则创建文件夹。
     *
     * @param file 文件夹
     * @return {@code true}<文件夹存在，或创建成功>{@code false}<不是文件夹或创建文件夹失败>
     */
    private static boolean createDirIfNeeded(final File file) {
        // An existing path must be a directory; a missing one is created together with all its
        // parents by mkdirs.
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    /**
     * 判断文件是否存在。
     *
     * @param file 文件
     * @return <存在>{@code true}<不存在>{@code false}
     */
    public static boolean isFileExists(final File file) {
        return file != null && file.exists();
    }

    /**
     * 判断字符串是否为{@code null}或全为空格。
     *
     * @param s 源字符串
     * @return <为空>{@code true}<否则>{@code false}
     */
    private static boolean isBlank(final String s) {
        if (s == null) return true;
        // Any non-whitespace char makes the string non-blank; e.g. the empty string or a run of
        // spaces and tabs is blank, while " a " is not.
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 删除文件以及文件夹.
     *
     * @param path 文件的路径
     * @return 如果删除成功返回true否则返回false
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        } else {
            File file = new File(path);
            return deleteFile(file);
        }
    }

    /**
     * 删除文件以及文件夹.
     *
     * @param file 文件
     * @return 如果删除成功返回true否则返回false
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        } else {
            // Directories are emptied depth-first: files are deleted directly and subdirectories
            // recursed. Results for children are ignored, so the returned value only tells whether
            // the top path itself was deleted, which fails if anything inside remained.
            if (file.isFile()) {
                return file.delete();
            } else {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File file1 : files) {
                        if (file1.isFile()) {
                            file1.delete();
                        } else {
                            deleteFile(file1);
                        }
                    }
                }
                return file.delete();
            }
        }
    }
}
