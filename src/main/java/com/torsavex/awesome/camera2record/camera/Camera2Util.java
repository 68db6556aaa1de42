/*
 * Helpers for camera setup and storage: picking a size from a list of camera sizes, and resolving
 * or creating folders on external storage.
 */
package com.torsavex.awesome.camera2record.camera;

import android.os.Environment;
import android.util.Size;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Camera2Util {

    /**
     * 先选出高度最接近targetRatio的尺寸，再从中选宽度最接近 height * 候选高度 / width 的尺寸
     */
    public static Size chooseOptimalSize(Size[] sizeMap, int width, int height, int targetRatio) {

        // 先按照高度匹配
        List<Size> candidateSizeList = new ArrayList<>();
        // 0 means no height has been chosen yet. Sizes matching the best height are collected, and
        // a closer height restarts the list. For heights 720, 1080, 1080 and targetRatio 1000,
        // both 1080 entries remain. Then width=1080 and height=1920 give targetWidth 1920, and the
        // width nearest 1920 wins. An empty array makes get(0) throw.
        int minHeight = 0;
        for (Size s : sizeMap) {
            if (s.getHeight() == minHeight) {
                candidateSizeList.add(s);
            } else if (minHeight == 0 || Math.abs(minHeight - targetRatio) > Math.abs(s.getHeight() - targetRatio)) {
                minHeight = s.getHeight();
                candidateSizeList.clear();
                candidateSizeList.add(s);
            }
        }

        // 再按照宽度匹配
        int targetWidth = height * candidateSizeList.get(0).getHeight() / width;
        Size result = null;
        for (Size s : candidateSizeList) {
            if (null == result || Math.abs(result.getWidth() - targetWidth) > Math.abs(s.getWidth() - targetWidth)) {
                result = s;
            }
        }

        return result;
    }

    //获取系统相册路径
    public static String getPicturesDir() {
        // The returned path ends with a separator so callers can append file names. Missing
        // folders, parents included, are created first.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .getAbsolutePath() + File.separator;
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }

    public static void ensureDirExists(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }


}
