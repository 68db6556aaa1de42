/*
 * Copies app assets or any input stream into a ".raw" directory from DirUtils, then reports
 * whether a copy exists and where it lives. Every method rebuilds the same path from that
 * directory and the given file name, so a name saved by saveInputStream is found by hasRawFile and
 * getRawFilePath.
 */
package com.oblalor.android.utils;

import android.content.Context;

import common.utils.DirUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileStorageUtil {
    private static final String TAG = "FileStorageUtil";

    /**
     * Only static methods are offered, so the constructor is private.
     */
    private FileStorageUtil() {
    }

    public static boolean hasRawFile(String pFileName) {
        File tempDir = DirUtils.getDirectory(".raw");
        File file = new File(tempDir, pFileName);
        return file.exists();
    }

    /**
     * An IOException is logged only when DLog.DEBUG is set, so callers learn of a failure through
     * hasRawFile.
     */
    public static void copyFileFromAsset(Context pContext, String pFileName) {
        try {
            saveInputStream(pFileName, pContext.getAssets().open(pFileName));
        } catch (IOException pE) {
            if (DLog.DEBUG) {
                DLog.d(TAG, "copyFileFromAsset exception : " + pE.getMessage());
            }
        }
    }

    public static void saveInputStream(String pFileName, InputStream pInputStream) {
        File tempDir = DirUtils.getDirectory(".raw");
        File file = new File(tempDir, pFileName);
        // A file that already exists is kept as is, even if its content differs.
        if (file.exists()) {
            return;
        }
        // Writes the whole stream in one pass; if the stream throws midway, the partly written
        // file is deleted so a later call copies it again.
        try (FileOutputStream fileOut = new FileOutputStream(file)) {
            // available() may report 0, which would make read() return 0 forever
            byte[] buffer = new byte[Math.max(pInputStream.available(), 8192)];
            int len = 0;
            // Only the len bytes filled by each read are written, until read returns -1 at end of
            // stream.
            while ((len = pInputStream.read(buffer)) != -1) {
                fileOut.write(buffer, 0, len);
            }
            pInputStream.close();
        } catch (IOException pE) {
            file.delete();
            if (DLog.DEBUG) {
                DLog.d(TAG, "readInputStream exception : " + pE.getMessage());
            }
        }
    }

    /**
     * The path is returned whether or not the file exists yet.
     */
    public static String getRawFilePath(String pFileName) {
        File tempDir = DirUtils.getDirectory(".raw");
        File file = new File(tempDir, pFileName);
        return file.getAbsolutePath();
    }
}
