/*
 * Static helpers for file and stream I/O: writing bytes or streams to files, reading files and
 * streams into bytes or text, hashing files with MD5, and copying, moving and recursively deleting
 * paths. Most methods catch their own failures, log them through WvCacheLog.logError, and report
 * them as false or null. The exceptions are copy(InputStream, OutputStream), which lets
 * IOException escape, and the charset-taking readers, which let UnsupportedEncodingException
 * escape. Stream reading goes through streamToBytes and copy, and closing goes through
 * closeQuietly. The trailing short-named methods only forward to the main ones.
 */
package com.torsavex.awesome.rncache.utils;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class FileUtil {
    /**
     * Bare extension strings, written without a leading dot.
     */
    public static final String FILE_EXT_JPG = "jpg";
    public static final String FILE_EXT_GIF = "gif";
    public static final String FILE_EXT_PNG = "png";
    public static final String FILE_EXT_WEBP = "webp";
    public static final String FILE_EXT_HTML = "html";

    /**
     * Maps lowercase, dotless file extensions to MIME type strings. The double-brace initializer
     * builds an anonymous HashMap subclass, which is why the serial warning is suppressed. Some
     * extensions share a type: "jpg" and "jpeg" both give "image/jpeg", and "js" and "mjs" both
     * give "application/javascript".
     */
    @SuppressWarnings("serial")
    private static final Map<String, String> mimeTypes = new HashMap<String, String>() {
        {
            put("js", "application/javascript");
            put("css", "text/css");

            put("png", "image/png");
            put("jpg", "image/jpeg");
            put("jpeg", "image/jpeg");
            put("gif", "image/gif");
            put("bmp", "image/bmp");
            put("webp", "image/webp");
            put("svg", "image/svg+xml");

            put("ttf", "application/x-font-ttf");
            put("otf", "application/x-font-opentype");
            put("woff", "application/font-woff");
            put("eot", "application/vnd.ms-fontobject");
            put("sfnt", "application/font-sfnt");
            put("json", "application/json");
            put("mjs", "application/javascript");

            put("html", "text/html");
        }
    };


    /**
     * Writes the whole array to dstFile in one call, replacing any earlier file. Returns false for
     * null arguments, or when opening or writing throws anything, which is logged. The stream is
     * closed in every case. No parent directory is created, so it must already exist.
     */
    public static boolean saveBytesToFile(byte[] data, File dstFile) {
        if (data == null || dstFile == null) {
            return false;
        }

        // The result of delete is not checked; opening the FileOutputStream truncates an existing
        // file anyway.
        if (dstFile.exists()) {
            dstFile.delete();
        }

        FileOutputStream outputStream = null;
        boolean ok = true;
        try {
            outputStream = new FileOutputStream(dstFile);
            outputStream.write(data);
            outputStream.flush();
        } catch (Throwable e) {
            WvCacheLog.logError("FileUtil#byteToFile error:%s", Log.getStackTraceString(e));
            ok = false;
        } finally {
            closeQuietly(outputStream);
        }
        return ok;
    }

    /**
     * Turns each byte into two lowercase hex digits, so the output is twice the input length. Null
     * or empty input gives null rather than an empty string.
     */
    public static String bytesToHex(byte[] content) {
        StringBuilder buf = new StringBuilder(128);
        if (content == null || content.length <= 0) {
            return null;
        }
        for (byte b : content) {
            // Masking with 0xFF drops sign extension, so byte -1 becomes 255 and prints "ff"
            // instead of "ffffffff". A single digit, such as "a" for 10, gets the leading zero
            // below and becomes "0a".
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() < 2) {
                buf.append(0);
            }
            buf.append(hex);
        }
        return buf.toString();
    }

    /**
     * Returns true only when close completed. Null gives false, and any Exception from close is
     * logged and also gives false.
     */
    public static boolean closeQuietly(Closeable c) {
        if (c == null) {
            return false;
        }

        try {
            c.close();
            return true;
        } catch (Exception e) {
            WvCacheLog.logError("FileUtil#close error:%s", Log.getStackTraceString(e));
        }
        return false;
    }

    /**
     * Pumps bytes from inputStream to outputStream in 1 KB chunks and then flushes. Neither stream
     * is closed here, so callers own both. The loop ends when read returns 0 or -1, and
     * IOExceptions from read or write propagate. Returns false only for a null argument.
     */
    public static boolean copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        if (inputStream == null || outputStream == null) {
            return false;
        }

        byte[] buff = new byte[1024];
        int readLen;
        while ((readLen = inputStream.read(buff)) > 0) {
            outputStream.write(buff, 0, readLen);
        }
        outputStream.flush();
        return true;
    }

    /**
     * Same as deleteRecursive.
     */
    public static boolean delete(File f) {
        return deleteRecursive(f);
    }

    /**
     * A null or missing path counts as already deleted and gives true. A directory is emptied
     * depth-first before it deletes itself. The &= keeps going after a failed child, so as much as
     * possible is removed, but the result is false if any single delete failed.
     */
    public static boolean deleteRecursive(File f) {
        if (f == null || !f.exists()) {
            return true;
        }

        if (f.isFile()) {
            return f.delete();
        }

        boolean ok = true;
        // listFiles can return null, for example when the directory cannot be read; then no
        // children are visited and only the directory delete is tried.
        File[] files = f.listFiles();
        for (int index = 0; files != null && index < files.length; ++index) {
            ok &= deleteRecursive(files[index]);
        }
        ok &= f.delete();
        return ok;
    }

    /**
     * Unlike deleteRecursive, an empty or null path string gives false rather than true.
     */
    public static boolean deletePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        return deleteRecursive(new File(path));
    }

    public static boolean fileExists(String absPath) {
        if (TextUtils.isEmpty(absPath)) {
            return false;
        }

        return new File(absPath).exists();
    }

    /**
     * Reads the file in 16 KB chunks into an MD5 digest and returns it via bytesToHex as 32
     * lowercase hex characters. Null comes back, with a log entry, for an empty path, a missing
     * file, a directory, a file that cannot be opened, or any exception while reading.
     */
    public static String getFileMD5(String absPath) {
        if (TextUtils.isEmpty(absPath)) {
            WvCacheLog.logError("FileUtil#getFileMD5 the absPath is null");
            return null;
        }

        File file = new File(absPath);
        if (!file.exists() || file.isDirectory()) {
            WvCacheLog.logError("FileUtil#getFileMD5 file not exist or file is directory");
            return null;
        }
        String md5 = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            WvCacheLog.logError("FileUtil#getFileMD5 fis-error:%s", Log.getStackTraceString(e));
        }
        if (fis == null) {
            return md5;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[16384];
            int read;
            while ((read = fis.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            // The stream is closed here on success and in the catch on failure, so both paths
            // release it.
            closeQuietly(fis);
            md5 = bytesToHex(digest.digest());
        } catch (Exception e) {
            WvCacheLog.logError("FileUtil#getFileMD5 error:%s", Log.getStackTraceString(e));
            closeQuietly(fis);
        }
        // Null passes through unchanged; the isEmpty check keeps it from reaching trim.
        return TextUtils.isEmpty(md5) ? md5 : md5.trim();
    }

    /**
     * Reads the whole stream and then closes it, so the caller's stream is consumed and closed
     * either way. Bytes are decoded with the platform default charset. Returns null for a null
     * stream or when reading fails.
     */
    public static String streamToString(InputStream is) {
        if (is == null) {
            return null;
        }
        byte[] bytes = streamToBytes(is);
        closeQuietly(is);
        return bytes == null ? null : new String(bytes);
    }

    /**
     * Works like streamToString but decodes with the named charset. An unknown charset name throws
     * UnsupportedEncodingException, after the stream has already been closed.
     */
    public static String streamToStringCharset(InputStream is, String charset) throws UnsupportedEncodingException {
        if (is == null) {
            return null;
        }
        byte[] bytes = streamToBytes(is);
        closeQuietly(is);
        return bytes == null ? null : new String(bytes, charset);
    }

    /**
     * Reads the file as text in the default charset. An UnsupportedEncodingException is logged and
     * turned into null, so callers only ever get a string or null.
     */
    public static String readTextFileDefault(String absPath) {
        String text = null;
        try {
            text = readTextFileCharset(absPath, Charset.defaultCharset().name());
        } catch (UnsupportedEncodingException e) {
            WvCacheLog.logError("FileUtil#getText1 error:%s", Log.getStackTraceString(e));
        }
        return text;
    }

    /**
     * Returns null when the path is empty or missing. fileExists is also true for directories, but
     * opening one with FileInputStream throws; is then stays null, which streamToStringCharset
     * turns into null.
     */
    public static String readTextFileCharset(String absPath, String charset) throws UnsupportedEncodingException {
        if (!fileExists(absPath)) {
            return null;
        }
        BufferedInputStream is = null;
        try {
            is = new BufferedInputStream(new FileInputStream(absPath));
        } catch (Exception e) {
            WvCacheLog.logError("FileUtil#getText2 error:%s", Log.getStackTraceString(e));
        }
        return streamToStringCharset(is, charset);
    }

    /**
     * True only for an existing directory. A missing path and a regular file both log an error and
     * return false.
     */
    public static boolean isFolder(String absPath) {
        if (!fileExists(absPath)) {
            WvCacheLog.logError("FileUtil#isFolder error:the path %s is not exists", absPath);
            return false;
        }
        File file = new File(absPath);
        if (!file.isDirectory()) {
            WvCacheLog.logError("FileUtil#isFolder error:the path %s is not a directory", absPath);
        }
        return file.isDirectory();
    }

    /**
     * Moves dstPath to newPath by renaming. With cover false, an existing target aborts with
     * false; with cover true, the target is deleted first, whether it is a file or a whole
     * directory tree. The result is exactly renameTo's boolean, with no copy-and-delete fallback.
     */
    public static boolean moveFile(String dstPath, String newPath, boolean cover) {
        if (TextUtils.isEmpty(dstPath) || TextUtils.isEmpty(newPath)) {
            return false;
        }

        if (!fileExists(dstPath)) {
            return false;
        }

        if (fileExists(newPath)) {
            if (!cover) {
                return false;
            }
            deletePath(newPath);
        }

        try {
            return new File(dstPath).renameTo(new File(newPath));
        } catch (Exception e) {
            WvCacheLog.logError("FileUtil#move error:%s", Log.getStackTraceString(e));
            return false;
        }
    }


    /**
     * Buffers the entire stream in memory and returns its bytes, or null for a null stream or any
     * failure while reading. Unlike streamToString, the input stream is left open.
     */
    public static byte[] streamToBytes(InputStream is) {
        if (is == null) {
            return null;
        }

        byte[] data = null;
        ByteArrayOutputStream os = null;
        try {
            os = new ByteArrayOutputStream();
            copy(is, os);
            data = os.toByteArray();
        } catch (Throwable e) {
            WvCacheLog.logError("FileUtil#streamToByte error:%s", Log.getStackTraceString(e));
        } finally {
            closeQuietly(os);
        }
        return data;
    }

    /**
     * Writes the stream's contents to file, replacing any earlier file, and closes both the output
     * and the input stream before returning. Returns copy's result: true after a full copy, false
     * when opening or copying throws.
     */
    public static boolean streamToFile(InputStream is, File file) {
        if (is == null || file == null) {
            return false;
        }

        if (file.exists()) {
            file.delete();
        }

        FileOutputStream outputStream = null;
        boolean ok = false;
        try {
            outputStream = new FileOutputStream(file);
            ok = copy(is, outputStream);
        } catch (Throwable e) {
            WvCacheLog.logError("FileUtil#streamToFile error:%s", Log.getStackTraceString(e));
        } finally {
            closeQuietly(outputStream);
            closeQuietly(is);
        }
        return ok;
    }

    /**
     * Copies a file, or a directory tree recursively, from srcPath to dstPath. Equal path strings
     * return true and nothing is done. For a directory, dstPath is created with mkdir, so its
     * parent must exist, or reused if present. Each child is copied to dstPath plus its name, so
     * copying /a/d to /b/d sends /a/d/x.txt to /b/d/x.txt. The child loop stops at the first
     * failure, and any exception is logged and gives false.
     */
    public static boolean copy(String srcPath, String dstPath) {
        if (TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(dstPath)) {
            return false;
        }

        if (srcPath.equals(dstPath)) {
            return true;
        }

        if (!fileExists(srcPath)) {
            return false;
        }

        boolean ok = false;
        try {
            File newFile = new File(dstPath);
            File oldFile = new File(srcPath);
            if (oldFile.exists()) {
                if (oldFile.isDirectory()) {
                    if (!newFile.exists()) {
                        ok = newFile.mkdir();
                    } else {
                        ok = true;
                    }
                    File[] files = oldFile.listFiles();
                    String path = dstPath;
                    // A separator is added only when dstPath lacks a trailing slash or backslash,
                    // so "/b/d" and "/b/d/" both become "/b/d/" before child names are appended.
                    if (!path.endsWith("\\") && !path.endsWith("/")) {
                        path += File.separator;
                    }

                    for (int i = 0; ok && i < files.length; ++i) {
                        ok = copy(files[i].getAbsolutePath(), path + files[i].getName());
                    }
                } else {
                    // For a regular file, copy(InputStream, OutputStream) overwrites newFile. ok
                    // is set only after the bytes were copied without an exception.
                    FileInputStream in = new FileInputStream(oldFile);
                    FileOutputStream out = new FileOutputStream(newFile);
                    copy(in, out);
                    closeQuietly(in);
                    closeQuietly(out);
                    ok = true;
                }
            }
        } catch (Exception e) {
            WvCacheLog.logError("FileUtil#copy2 srcPath:%s, dstPath:%s, error:%s", srcPath, dstPath, Log.getStackTraceString(e));
        }
        return ok;
    }

    /*
     * Other names callers use for the members above.
     */

    public static String readFile(String absPath) {
        // Returns the file's text in the default charset, or null when the file is missing or
        // unreadable.
        return readTextFileDefault(absPath);
    }

    public static String readStream(InputStream is) {
        return streamToString(is);
    }

    public static boolean writeBytes(byte[] data, File dstFile) {
        return saveBytesToFile(data, dstFile);
    }

    public static boolean close(Closeable c) {
        return closeQuietly(c);
    }

    public static boolean deleteDir(File f) {
        return deleteRecursive(f);
    }
}
