package com.torsavex.awesome.file.compress.util;

import android.content.Context;

import java.io.File;

/**
 * File helpers of the compressor: its working directory and file extensions.
 */
public class FileHelper {

    /**
     * The folder dirName under the app's external files folder (the internal files folder
     * when there is no external storage); the folder is created when missing.
     */
    public static File getDirectory(Context context, String dirName) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Extension after the last dot of the file name, without the dot; "" when there is none.
     */
    public static String getExtension(String path) {
        if (path == null) {
            return "";
        }
        String name = new File(path).getName();
        int index = name.lastIndexOf('.');
        return index < 0 || index == name.length() - 1 ? "" : name.substring(index + 1);
    }
}
