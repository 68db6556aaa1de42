/*
 * Mutable static settings shared by the recording screens: time limits, progress bar colour and
 * segments, save folders, the preview activity class, intent extra keys and a request code. Both
 * save folders come from Camera2Util.getPicturesDir when the class first loads, so they point at
 * the same public Pictures folder. ProgressView reads maxRecordSeconds and progressColor only when
 * it is built.
 */
package com.torsavex.awesome.camera2record;

import com.torsavex.awesome.camera2record.camera.Camera2RecordPreviewActivity;
import com.torsavex.awesome.camera2record.camera.Camera2Util;

/**
 * Every field is public, static and non-final, so callers may reassign it at run time, and nothing
 * here checks its range.
 */
public class Camera2Config {

    /**
     * 拍摄参数
     */

    // 录制时长（秒）
    public static int maxRecordSeconds = 20;
    // 进度条分段
    public static int progressSegments = 10;
    // 进度条颜色
    public static int progressColor = R.color.colorPrimary;
    // 最短录制时长（毫秒）
    public static int minRecordMillis = 1000;
    // 拍照保存路径
    public static String savePicDir = Camera2Util.getPicturesDir();
    // 录制完视频保存路径
    public static String saveVideoDir = Camera2Util.getPicturesDir();
    // 录制完成后的预览页面
    public static Class previewActivityClass = Camera2RecordPreviewActivity.class;
    // 回传extra：视频路径
    public static String saveVideoPathExtra = "INTENT_PATH_SAVE_VIDEO";
    // 回传extra: 照片路径
    public static String savePicPathExtra = "INTENT_PATH_SAVE_PIC";
    // 拍摄请求码
    public static int requestCode = 1901;
    // 传递资源路径给预览activity
    public static String previewUriExtra = "INTENT_URI_FOR_PREVIEW";

    /**
     * 调用接口
     */

    // 拍摄接口是否可用, true 可用, false不可用
    public static boolean enabled = true;
}
