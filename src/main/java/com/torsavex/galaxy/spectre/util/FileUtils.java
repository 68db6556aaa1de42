/*
 * Static helpers for uploads. They split file names and storage URLs, count and read fixed-size
 * blocks of a file, and judge from its MIME type whether a path names a video.
 */
package com.torsavex.galaxy.spectre.util;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.FileNameMap;
import java.net.URLConnection;

/**
 * 文件工具类
 *
 */

public class FileUtils {

    /**
     * 根据文件名获取文件类型
     *
     * @param fileName
     * @return
     */
    public static String getFileType(String fileName) {
        // split drops trailing empty strings, so "a.tar.gz" gives "gz", "notes" and "notes." give
        // "", and ".bashrc" gives "bashrc".
        String[] result = fileName.split("\\.");
        return ((result != null && result.length > 1) ? result[result.length - 1] : "");
    }

    /**
     * 根据url解析上传路径
     *
     * @param url
     * @return
     */
    public static String getDownloadPath(String url) {
        //scheme://host/bucket/key -> /bucket/key
        String[] results = url.split("\\/");
        return ((results == null || results.length == 0 || results.length != 5) ? "" : "/" + results[3] + "/" + results[4]);
    }


    /**
     * 校验合法文件名
     *
     * @param fileName
     * @param ext
     * @return
     */
    public static boolean checkEndsWithInStringArray(String fileName, String[] ext) {
        for (String extension : ext) {
            // Only the file name is lowercased, so extensions must be given in lower case to
            // match; an empty array returns false.
            if (fileName.toLowerCase().endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 计算总block块数
     *
     * @param fileLength 文件长度
     * @param blockSize  分块大小
     * @return 返回分块数
     */
    public static int getTotalBlockSize(long fileLength, int blockSize) {
        int result;

        // Ceiling division: 12 MiB in 5 MiB blocks leaves a remainder, so 2 + 1 = 3 blocks. A zero
        // length gives 0, and a zero blockSize throws ArithmeticException.
        result = fileLength % blockSize == 0 ? (int) (fileLength / blockSize) : (int) (fileLength / blockSize) + 1;

        return result;
    }

    /**
     * 获取文件长度
     *
     * @param path
     * @return
     */
    public static long getFileLength(String path) {
        File file = new File(path);
        // A missing file and an empty file both return 0.
        if (!file.exists()) {
            return 0;
        }
        return file.length();
    }


    /**
     * 获取指定分块大小的文件内容
     *
     * @param offset    开始位置
     * @param file      文件
     * @param blockSize 块大小
     * @return 返回字节数组
     */
    public static byte[] getBlock(long offset, File file, int blockSize) {
        byte[] result = null;
        RandomAccessFile randomAccessFile;
        try {
            randomAccessFile = new RandomAccessFile(file, "r");
            try {
                long size = file.length();
                randomAccessFile.seek(offset);
                int readSize = blockSize;
                // A file no larger than one block is read whole; otherwise only the last block is
                // shortened. For example, size 12 MiB, offset 10 MiB and block 5 MiB reads 2 MiB.
                if (size <= blockSize) {
                    readSize = (int) size;
                } else {
                    if ((offset + blockSize) > size) {
                        readSize = (int) (size - offset);
                    }
                }
                byte[] bytes = new byte[readSize];
                int readLength = randomAccessFile.read(bytes);
                // End of file yields null, as do I/O errors and OutOfMemoryError.
                if (readLength == -1) {
                    bytes = null;
                }
                result = bytes;
            } catch (OutOfMemoryError error) {
                error.printStackTrace();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            } finally {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                }
            }
        } catch (IOException | OutOfMemoryError e) {
            e.printStackTrace();
        }
        return result;
    }

    private final static String PREFIX_VIDEO = "video/";

    public static String getFileName(String str) {
        String temp = "";
        int start = str.lastIndexOf("/");
        int end = str.lastIndexOf(".");
        // Takes the text between the last slash and the last dot, so "/sdcard/v/clip.mp4" gives
        // "clip"; no slash, or no dot after it, gives "".
        if (start != -1 && end > start) {
            temp = str.substring(start + 1, end);
        }
        return temp;
    }

    public static boolean isVideoFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        String fileName = getFileName(filePath);
        String mimType = getMimeType(filePath);
        // A path needs both a non-empty base name and a MIME type containing "video/", such as
        // "video/mp4" when the platform map knows .mp4.
        return !TextUtils.isEmpty(fileName) && mimType != null && mimType.contains(PREFIX_VIDEO);
    }

    public static String getMimeType(String filename) {
        FileNameMap filenameMap = URLConnection.getFileNameMap();
        // Null when the map knows no type for the name's extension.
        String contentType = filenameMap.getContentTypeFor(filename);
        return contentType;
    }
}
