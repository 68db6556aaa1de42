/*
 * Draws lines of text into the bottom-right corner of a copy of a bitmap and writes a bitmap as a
 * JPEG into the app's cache. The input bitmap is never drawn on. The save runs fully before its
 * Observable is returned.
 */
package com.torsavex.beetle.mp.bsl.file.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import io.reactivex.Observable;

/**
 * 图片水印：在图片右下角逐行绘制文字，并保存为本地 jpg
 */
public class WaterMarkUtil {

    private static final int DEFAULT_COLOR = Color.BLACK;

    /**
     * 在 bitmap 的副本上绘制水印，每个元素一行，自下而上靠右下角排列
     *
     * @param color 颜色，如 "000000" 或 "#000000"；为空或无法解析时为黑色
     */
    public static Bitmap drawWatermarks(Bitmap bitmap, List<String> parts, String color) {
        if (bitmap == null) {
            return null;
        }
        // Canvas needs a mutable bitmap, and the copy also keeps the caller's bitmap unchanged.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Null or empty parts still return a new copy, never the input itself.
        if (parts == null || parts.isEmpty()) {
            return result;
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(parseColor(color));
        // 字号随图片宽度变化
        float textSize = Math.max(12f, result.getWidth() / 30f);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.RIGHT);
        float margin = textSize;
        // With right alignment, x is the right edge of each line. At size 36 the text ends 36px
        // from the right and the first baseline sits 36px above the bottom.
        float x = result.getWidth() - margin;
        float y = result.getHeight() - margin;
        // Walking backwards puts the last part on the bottom line and earlier parts above it.
        for (int i = parts.size() - 1; i >= 0; i--) {
            String text = parts.get(i);
            // Empty entries are skipped without leaving a blank gap.
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            canvas.drawText(text, x, y, paint);
            // Each line moves up by 1.3 times the text size, so size 36 gives a step of 46.8px.
            y -= textSize * 1.3f;
        }
        return result;
    }

    /**
     * 保存到应用缓存目录
     *
     * @return 发出保存后文件路径的 Observable；保存失败时发出错误
     */
    public static Observable<String> saveWatermarkedImage(Activity activity, Bitmap bitmap) {
        if (activity == null || bitmap == null) {
            return Observable.error(new IllegalArgumentException("activity or bitmap is null"));
        }
        // Falls back to internal cache storage when external cache is unavailable.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        File file = new File(dir, "watermark_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // JPEG quality 90 discards any transparency.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            // The file is already written when this returns, so subscribing later does not save
            // again.
            return Observable.just(file.getAbsolutePath());
        } catch (Exception e) {
            return Observable.error(e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignore) {
                }
            }
        }
    }

    private static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return DEFAULT_COLOR;
        }
        try {
            // Adds "#" so "000000" parses. A colour name such as "red" becomes "#red", fails to
            // parse and gives black.
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return DEFAULT_COLOR;
        }
    }
}
