package com.torsavex.beetle.mp.etl.toolkit.core.utils;

import android.content.Context;

import com.torsavex.awesome.common.base.Common;

import java.io.File;

/**
 * Where the toolkit writes its exported files: the app's external files directory, or its internal
 * files directory when no external storage is mounted.
 */
public class PathUtils {

    public static String getRootPath() {
        Context context = Common.getInstance().getContext();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
