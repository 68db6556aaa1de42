/*
 * Static helpers for chunked uploads: getPartCount gives how many blocks a length splits into, and
 * readChunk reads one block at an offset. The rest derive names, extensions and a date stamp from
 * paths and the clock.
 */
package com.torsavex.awesome.file.upload.spectre.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {
    /**
     * Yields eight digits, year then month then day, in the default time zone.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd");

    public static String getTodayDate() {
        return DATE_FORMAT.format(new Date());
    }

    /**
     * Takes the text after the last dot: "a.tar.gz" gives "gz", while null, "", "name" and "name."
     * give null.
     */
    public static String getExtension(String filename){
        if (filename != null && filename.length() > 0) {
            int length = filename.lastIndexOf('.');
            if ((length > -1) && (length < (filename.length() - 1))) {
                return filename.substring(length + 1);
            }
        }
        return null;
    }

    /**
     * Unlike getExtension, this returns "" rather than null when there is no suffix; String.split
     * drops trailing empty pieces, so "a.b." gives "b".
     */
    public static String getSuffix(String url) {
        String suffix = "";
        String[] filePathStrArray = url.split("\\.");
        if (filePathStrArray != null && filePathStrArray.length > 1) {
            suffix = filePathStrArray[filePathStrArray.length - 1];
        }
        return suffix;
    }

    /**
     * Ceiling division: with length 10 and blockSize 4 the remainder is 2, so 10 / 4 + 1 = 3
     * parts. Length 0 gives 0, and blockSize must not be zero.
     */
    public static int getPartCount(long length, int blockSize) {
        int partCount = 0;
        if (length % blockSize == 0) {
            partCount = (int) (length / blockSize);
        } else {
            partCount = (int) (length / blockSize + 1);
        }
        return partCount;
    }

    public static long getFileLength(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return 0;
        }
        return file.length();
    }

    /**
     * Returns null at end of file, on an IOException, or when the buffer can't be allocated.
     */
    public static byte[] readChunk(long start, File file, int blockSize) {
        RandomAccessFile randomAccessFile = null;
        byte[] b = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "r");
            long filesize = file.length();
            randomAccessFile.seek(start);
            // A file no longer than one block is read whole; otherwise the last block is cut
            // short, e.g. size 10, block 4 and start 8 give a 2-byte array.
            if (filesize <= blockSize) {
                // 文件小于等于 blockSize 的情况
                b = new byte[(int) filesize];
            } else {
                if ((start + blockSize) > filesize) {
                    // 超过最后一块的情况时
                    b = new byte[(int) (filesize - start)];
                } else {
                    // 不超过的情况
                    b = new byte[blockSize];
                }
            }
            int mark = randomAccessFile.read(b);
            if (mark == -1) {
                // 已到文件末尾
                b = null;
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
            } catch (IOException e) {
                // nothing to do
            }
        }
        return b;
    }

    /**
     * Returns the name without directory or extension, so "/a/b.txt" gives "b". Returns "" when
     * there is no "/" or no "." in the name.
     */
    public static String getFileName(String fullFilePath) {
        int filePathStart = fullFilePath.lastIndexOf("/");
        int filePathEnd = fullFilePath.lastIndexOf(".");
        // A dot that appears only in a directory, as in "/a.b/c", lies before the last slash and
        // also gives "".
        if (filePathStart == -1 || filePathEnd == -1 || filePathEnd < filePathStart) {
            return "";
        }

        return fullFilePath.substring(filePathStart + 1, filePathEnd);
    }
}
