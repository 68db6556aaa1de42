/*
 * Builds a timestamped .mp4 path inside a MAIN_AAA folder under the shared DCIM directory,
 * returning null if external storage is not mounted or the folder cannot be created.
 */
package com.torsavex.awesome.finance.aqvideo2.util;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *文件操作工具类
 *
 */
public class FileUtil {

    /**
     * 生成视频路径名称
     * @return 视频文件路径，外部存储不可用或目录创建失败时为null
     */
    public static String getFileName() {

        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return null;
        }

        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "MAIN_AAA");
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return null;
            }
        }
        // The timestamp only goes down to the second, so two calls within the same second return
        // the same path.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        return dir.getPath() + File.separator + "VID_" + timeStamp + ".mp4";
    }
}
