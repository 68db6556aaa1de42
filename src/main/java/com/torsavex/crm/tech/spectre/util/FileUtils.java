/*
 * Static helpers for chunked uploads: reading one block of a file at an offset, counting blocks,
 * and parsing names, extensions and MIME types from paths and URLs. Given the same block length,
 * getTotalBlockSize counts the blocks and getBlock reads the one starting at a given offset.
 */
package com.torsavex.crm.tech.spectre.util;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.FileNameMap;
import java.net.URLConnection;

public class FileUtils {

    private static final String PREFIX_VIDEO = "video/";

    /**
     * Only the checked string is lowercased, so suffixes in fileFormats must be lowercase: "A.MP4"
     * matches ".mp4" but not ".MP4". An empty array returns false.
     */
    public static boolean checkEndsWithInStringArray(String checkItsEnd, String[] fileFormats) {
        for (String aEnd : fileFormats) {
            if (checkItsEnd.toLowerCase().endsWith(aEnd))
                return true;
        }
        return false;
    }

    /**
     * 获取文件的数据块，在读取失败时返回null
     */
    public static byte[] getBlock(long offset, File mFile, int mBlockLength) {
        // The result is null on IOException or OutOfMemoryError, or when read reports end of file
        // (-1), as at an offset at or past the end.
        byte[] bytesByOffset = null;
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(mFile, "r");
            long mFileLength = mFile.length();
            raf.seek(offset);
            // 计算本次要读取多少数据，如果文件不足一片，按照文件来,如果足够一片则按照分片来
            if (mFileLength <= mBlockLength) {
                // A file no longer than one block is sized whole, e.g. a 3 MB file with a 5 MiB
                // block gives a 3 MB array.
                bytesByOffset = new byte[(int) mFileLength];
            } else {
                if (offset + mBlockLength > mFileLength) {
                    // Last partial block: for a 12 MiB file, a 5 MiB block and offset 10 MiB, the
                    // array is 2 MiB.
                    bytesByOffset = new byte[(int) (mFileLength - offset)];
                } else {
                    bytesByOffset = new byte[mBlockLength];
                }
            }
            int read = raf.read(bytesByOffset);
            if (read == -1) {
                bytesByOffset = null;
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            bytesByOffset = null;
        } catch (IOException e) {
            e.printStackTrace();
            bytesByOffset = null;
        } finally {
            try {
                if (raf != null) {
                    raf.close();
                }
            } catch (IOException e) {
            }
        }
        return bytesByOffset;
    }

    /**
     * "https://bucket.storage.example/dbg2/67cb6c49ac571f3c87f4941f982306e9.jpg"
     * 按/拆分应该有5个值
     */
    public static String getDownloadPath(String path) {
        String[] strings = path.split("\\/");
        String downloadPath = "";
        if (strings != null && strings.length != 0) {
            if (strings.length == 5) {
                downloadPath = "/" + strings[3] + "/" + strings[4];
            }
        }
        return downloadPath;
    }

    /**
     * A missing file returns 0, the same as an empty file.
     */
    public static long getFileLength(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return 0;
        }
        return file.length();
    }

    /**
     * 获取文件名
     */
    public static String getFileName(String filePath) {
        // Returns the base name without its extension: "/a/b/photo.jpg" gives "photo". A path with
        // no "/", or with no dot after the last "/", gives "".
        int start = filePath.lastIndexOf("/");
        String fileName = "";
        if (start != -1) {
            int end = filePath.lastIndexOf(".");
            if (end > start) {
                fileName = filePath.substring(start + 1, end);
            }
        }
        return fileName;
    }

    /**
     * 获取后缀名
     * 这里返回的应该只有带.的后缀名
     * 如民 a.b.c 只返回c
     */
    public static String getFileType(String file) {
        // split drops trailing empty strings, so "a." gives "", ".jpg" gives "jpg", and "a.b.c"
        // gives "c".
        String fileType = "";
        String[] strings = file.split("\\.");
        if (strings != null && strings.length > 1) {
            fileType = strings[strings.length - 1];
        }
        return fileType;
    }

    public static String getMimeType(String fileName) {
        // Uses the JDK's built-in extension table, which returns null for unknown extensions.
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        return fileNameMap.getContentTypeFor(fileName);
    }

    /**
     * 获取块数
     */
    public static int  getTotalBlockSize(long fileLength, int blockLength) {
        // Ceiling division: 12 MiB over 5 MiB leaves a remainder, so 2 + 1 = 3 blocks. Exactly 10
        // MiB gives 2, and 0 gives 0. A blockLength of 0 throws ArithmeticException.
        if (fileLength % blockLength == 0) {
            // The cast applies to the quotient, so lengths of 2 GiB or more are divided as long.
            return (int) (fileLength / blockLength);
        } else {
            return (int) (fileLength / blockLength) + 1;
        }
    }

    /**
     * 根据文件名判断文件是否是视频文件
     */
    public static boolean isVideoFile(String objectName) {
        // Both a base name and a "video/" MIME type are required, so a bare "clip.mp4" with no "/"
        // returns false whatever its type.
        if (TextUtils.isEmpty(objectName)) {
            return false;
        }
        String fileName = FileUtils.getFileName(objectName);
        // the extension is needed for the mime type lookup
        String mimeType = getMimeType(objectName);
        if (TextUtils.isEmpty(fileName) || mimeType == null || !mimeType.contains(
                PREFIX_VIDEO)) {
            return false;
        }
        return true;
    }
}
