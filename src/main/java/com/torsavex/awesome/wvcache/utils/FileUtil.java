/*
 * Static file and stream helpers: reading streams and files into bytes or text, writing bytes or
 * streams to files, and recursive delete and size. It also covers extension and MIME lookup, file
 * MD5 as hex, and size formatting. Most methods log failures under one shared tag and return null,
 * false or 0 instead of throwing. copyStream and getFileSize are the shared building blocks that
 * the read, write and format methods call.
 */
package com.torsavex.awesome.wvcache.utils;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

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
import java.text.DecimalFormat;

public class FileUtil {
    /**
     * Chunk size used by copyStream for each read.
     */
    private static final int BUFFER_LENGTH = 1024;

    /**
     * Leaves the input stream open and closes only its own buffer. Returns null if copying throws.
     */
    public static byte[] readStreamToBytes(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        } else {
            byte[] result = null;
            ByteArrayOutputStream out = null;

            try {
                out = new ByteArrayOutputStream();
                copyStream(inputStream, out);
                result = out.toByteArray();
            } catch (Throwable e) {
                Log.e("GzWVCacheLog", "streamToByte error", e);
            } finally {
                closeQuietly(out);
            }

            return result;
        }
    }

    public static String readStreamAsString(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }

        byte[] bytes = readStreamToBytes(inputStream);
        closeQuietly(inputStream);
        // Decodes with the platform default charset.
        String result = bytes == null ? null : new String(bytes);
        return result;
    }

    public static String readStreamAsString(InputStream inputStream, String charset) throws UnsupportedEncodingException {
        if (inputStream == null) {
            return null;
        } else {
            // The charset overload declares UnsupportedEncodingException but still closes the
            // stream before decoding.
            byte[] bytes = readStreamToBytes(inputStream);
            closeQuietly(inputStream);
            String result = bytes == null ? null : new String(bytes, charset);
            return result;
        }
    }

    public static String readFileToString(String codePath) {
        try {
            return readFileToString(codePath, Charset.defaultCharset().name());
        } catch (UnsupportedEncodingException e) {
            Log.w("GzWVCacheLog", e.getMessage(), e);
            return null;
        }
    }

    public static String readFileToString(String codePath, String charset) throws UnsupportedEncodingException {
        if (!fileExists(codePath)) {
            return null;
        } else {
            BufferedInputStream in = null;

            try {
                in = new BufferedInputStream(new FileInputStream(codePath));
            } catch (Exception e) {
                Log.w("GzWVCacheLog", e.getMessage(), e);
            }

            // If opening failed, in is null and this returns null.
            return readStreamAsString(in, charset);
        }
    }

    public static boolean writeBytesToFile(byte[] fileBytes, File file) {
        boolean writeSuccess = false;

        if (fileBytes != null && file != null) {
            if (file.exists()) {
                // Any existing file is removed before writing, so a failed write leaves no old
                // copy behind.
                file.delete();
            }

            FileOutputStream outputStream = null;

            try {
                outputStream = new FileOutputStream(file);
                outputStream.write(fileBytes);
                outputStream.flush();
                writeSuccess = true;
            } catch (Throwable e) {
                Log.e("GzWVCacheLog", "write file error", e);
            } finally {
                closeQuietly(outputStream);
            }

            return writeSuccess;
        } else {
            return false;
        }
    }

    public static boolean writeStreamToFile(InputStream inputStream, File file) {
        boolean readSuccess = false;

        if (inputStream != null && file != null) {
            if (file.exists()) {
                file.delete();
            }

            OutputStream outputStream = null;

            try {
                outputStream = new FileOutputStream(file);
                // The result is copyStream's result, and it is true once the full stream has been
                // written and flushed.
                readSuccess = copyStream(inputStream, outputStream);
            } catch (Throwable e) {
                Log.e("GzWVCacheLog", "write file error", e);
            } finally {
                closeQuietly(outputStream);
                // Unlike readStreamToBytes, this closes the caller's input stream as well.
                closeQuietly(inputStream);
            }

            return readSuccess;
        } else {
            return false;
        }
    }

    /**
     * Returns true only when a non-null closeable closed without an exception.
     */
    public static boolean closeQuietly(Closeable closeable) {
        boolean flag = false;
        if (closeable != null) {
            try {
                closeable.close();
                flag = true;
            } catch (Exception e) {
                Log.w("GzWVCacheLog", e.getMessage(), e);
            }
        }

        return flag;
    }

    public static boolean renameFile(String oldPath, String newPath, boolean forceRename) {
        if (!TextUtils.isEmpty(oldPath) && !TextUtils.isEmpty(newPath)) {
            if (!fileExists(oldPath)) {
                return false;
            } else {
                // With forceRename, an existing target is deleted first, and a target directory is
                // removed with everything in it.
                if (fileExists(newPath)) {
                    if (forceRename) {
                        deleteFile(newPath);
                    } else {
                        return false;
                    }
                }

                try {
                    File oldFile = new File(oldPath);
                    // The outcome comes from File.renameTo, which reports failure as false.
                    return oldFile.renameTo(new File(newPath));
                } catch (Exception e) {
                    Log.w("GzWVCacheLog", e.getMessage(), e);
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    public static boolean deleteFile(String path) {
        // An empty or null path returns false without touching the file system.
        return TextUtils.isEmpty(path) ? false : deleteRecursively(new File(path));
    }

    /**
     * Same as deleteRecursively.
     */
    public static boolean delete(File fileOrDirectory) {
        return deleteRecursively(fileOrDirectory);
    }

    public static boolean deleteRecursively(File fileOrDirectory) {
        boolean result = true;
        // A path that does not exist counts as already deleted and returns true.
        if (fileOrDirectory != null && fileOrDirectory.exists()) {
            if (fileOrDirectory.isFile()) {
                return fileOrDirectory.delete();
            } else {
                File[] files = fileOrDirectory.listFiles();

                // Children are deleted before their directory, since a directory must be empty to
                // delete.
                for(int i = 0; files != null && i < files.length; ++i) {
                    result |= deleteRecursively(files[i]);
                }

                result |= fileOrDirectory.delete();
                return result;
            }
        } else {
            return true;
        }
    }

    public static boolean fileExists(String path) {
        return TextUtils.isEmpty(path) ? false : (new File(path)).exists();
    }

    public static long getFileSize(String path) {
        // A null path gives 0, the same as a missing file.
        if (path == null) {
            return 0L;
        } else {
            long fileSize = getFileSize(new File(path));
            return fileSize;
        }
    }

    public static long getFileSize(File file) {
        if (file != null && file.exists()) {
            if (file.isFile()) {
                return file.length();
            } else {
                // Directory sizes are summed recursively over all nested files. A directory that
                // cannot be listed adds 0.
                File[] files = file.listFiles();
                long fileSize = 0L;
                if (files != null && files.length != 0) {
                    for (File file1 : files) {
                        fileSize += getFileSize(file1);
                    }
                }

                return fileSize;
            }
        } else {
            return 0L;
        }
    }

    public static String formatFileSize(String path) {
        long size = getFileSize(path);
        // Zero covers a missing path, an empty file and an empty directory alike.
        if (size == 0L) {
            return "unknown";
        } else {
            DecimalFormat df = new DecimalFormat("0.00");
            // Units are picked by integer division, for example 1536 bytes gives 1536 / 1024 = 1,
            // so the result is "1.50K".
            if (size / 1073741824L >= 1L) {
                return df.format(size / 1073741824F) + "G";
            } else if (size / 1048576L >= 1L) {
                return df.format(size / 1048576F) + "M";
            } else if (size / 1024L >= 1L) {
                return df.format(size / 1024F) + "K";
            } else {
                return size + "B";
            }
        }
    }

    public static boolean copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        boolean result = false;
        if (inputStream != null && outputStream != null) {
            byte[] buffer = new byte[BUFFER_LENGTH];

            int length;
            // Reads until read returns -1 (end of stream), copying only the bytes actually read
            // each time.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }

            outputStream.flush();
            result = true;
            return result;
        } else {
            // False only when either stream is null. Read and write errors are thrown to the
            // caller.
            return result;
        }
    }

    public static String getFileExtension(File file) {
        return file == null ? null : getFileExtension(file.getName());
    }

    public static String getFileExtension(String url) {
        // Query and fragment are cut first, for example "img/a.PNG?v=2" becomes "img/a.PNG".
        String urlWithoutQueryString = UrlUtil.stripQueryAndFragment(url);
        if (TextUtils.isEmpty(urlWithoutQueryString)) {
            return "";
        } else {
            int lastQuestionMarkIndex = urlWithoutQueryString.lastIndexOf("?");
            if (lastQuestionMarkIndex > 0 && urlWithoutQueryString.charAt(lastQuestionMarkIndex - 1) != '?') {
                urlWithoutQueryString = urlWithoutQueryString.substring(0, lastQuestionMarkIndex);
            }

            lastQuestionMarkIndex = urlWithoutQueryString.lastIndexOf(".");
            // The text after the last dot is lowercased, so "img/a.PNG" gives "png". A dot at
            // index 0, as in ".hidden", gives "".
            return lastQuestionMarkIndex > 0 ? urlWithoutQueryString.substring(lastQuestionMarkIndex + 1).toLowerCase() : "";
        }
    }

    public static boolean isDirectory2(String path) {
        if (!fileExists(path)) {
            return false;
        } else {
            File file = new File(path);
            return file.isDirectory();
        }
    }

    public static String getFileMd5(String file) {
        if (TextUtils.isEmpty(file)) {
            return null;
        } else {
            File f = new File(file);
            String md5Result = null;
            // A missing file or a directory returns null.
            if (f.exists() && !f.isDirectory()) {
                FileInputStream fis = null;

                try {
                    fis = new FileInputStream(f);
                } catch (FileNotFoundException e) {
                    Log.w("GzWVCacheLog", e.getMessage(), e);
                }

                if (fis == null) {
                    return null;
                }

                try {
                    MessageDigest md5 = MessageDigest.getInstance("MD5");
                    // Hashes in 16 KB chunks so the whole file is never held in memory.
                    byte[] dataBytes = new byte[16384];

                    int nread;
                    while ((nread = fis.read(dataBytes)) > 0) {
                        md5.update(dataBytes, 0, nread);
                    }

                    closeQuietly(fis);
                    byte[] mdbytes = md5.digest();
                    // An MD5 digest is 16 bytes, so the result is 32 lowercase hex characters.
                    md5Result = bytesToHex(mdbytes);
                } catch (Exception e) {
                    Log.w("GzWVCacheLog", e.getMessage(), e);
                    closeQuietly(fis);
                }

                if (!TextUtils.isEmpty(md5Result)) {
                    md5Result = md5Result.trim();
                }
            }
            return md5Result;
        }
    }

    public static String bytesToHex(byte[] byteArray) {
        StringBuilder hexBuilder = new StringBuilder(128);
        if (byteArray != null && byteArray.length > 0) {
            for (byte oneByte : byteArray) {
                // Masking with 255 turns a signed byte into 0..255, and single digits are
                // zero-padded, for example 10 becomes "0a".
                String oneHex = Integer.toHexString(oneByte & 255);
                if (oneHex.length() < 2) {
                    hexBuilder.append(0);
                }

                hexBuilder.append(oneHex);
            }

            return hexBuilder.toString();
        } else {
            // Null or empty input returns null, not an empty string.
            return null;
        }
    }

    public static boolean isImageExtension(String extName) {
        // Matches are case-sensitive and expect the lowercase form that getFileExtension produces.
        return extName.equals("png") || extName.equals("jpg") || extName.equals("webp") || extName.equals("gif");
    }

    public static String getMimeType(String extension) {
        // Uses the platform's extension table. An unknown extension gives null.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /*
     * Other names callers use for the members above.
     */

    public static boolean writeBytes(byte[] fileBytes, File file) {
        return writeBytesToFile(fileBytes, file);
    }

    public static String readFile(String path) {
        return readFileToString(path);
    }

    public static String readStream(InputStream inputStream) {
        return readStreamAsString(inputStream);
    }

    public static boolean copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        return copyStream(inputStream, outputStream);
    }

    /**
     * Size of a file, or of all files under a folder, as text such as "512B", "1.5KB" or "2.25MB";
     * "0B" when the path does not exist.
     */
    public static String getFormattedSize(String path) {
        long size = path == null ? 0 : sizeOf(new File(path));
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            // Locale.US keeps a dot as the decimal separator, for example 1536 bytes gives
            // "1.50KB".
            return String.format(java.util.Locale.US, "%.2fKB", size / 1024f);
        }
        return String.format(java.util.Locale.US, "%.2fMB", size / (1024f * 1024f));
    }

    /**
     * Recursive sum of regular file lengths. An unlistable directory adds nothing.
     */
    private static long sizeOf(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }
}
