/*
 * Takes a shrunk, blurred snapshot of an activity's window to sit behind a dialog.
 * captureBlurredScreen draws the decor view into a bitmap one eighth its size, then blur runs two
 * boxBlur passes, one along rows and one along columns. getBlurBitmap gives the same result. The
 * class keeps no state; each call allocates its own bitmap and pixel buffers.
 */
package com.torsavex.beetle.mp.bsl.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * 页面截图加模糊，用作弹框的背景
 */
public class BlurUtils {

    /**
     * Screenshot is shrunk by this factor before blurring; the drawable scales it back up.
     */
    private static final int SCALE = 8;
    /**
     * Half-width of the blur window in pixels of the shrunk bitmap, so each pass averages up to
     * 2*4+1 = 9 pixels.
     */
    private static final int RADIUS = 4;

    /**
     * @return the activity's window content, shrunk and blurred; null when there is nothing to draw
     */
    public static Bitmap captureBlurredScreen(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        View decorView = activity.getWindow().getDecorView();
        // Integer division: a 1080x2340 view gives 135x292, while a view under 8 pixels wide or
        // high, such as one not yet laid out, gives 0 and returns null.
        int width = decorView.getWidth() / SCALE;
        int height = decorView.getHeight() / SCALE;
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill shows wherever the window draws nothing, so those areas come out white
        // rather than transparent.
        canvas.drawColor(Color.WHITE);
        // Scaling the canvas down lets the full-size decor view draw into the small bitmap.
        canvas.scale(1f / SCALE, 1f / SCALE);
        decorView.draw(canvas);
        return blur(bitmap, RADIUS);
    }

    /**
     * Same as {@link #captureBlurredScreen(Activity)}.
     */
    public static Bitmap getBlurBitmap(Activity activity) {
        return captureBlurredScreen(activity);
    }

    /**
     * Two box-blur passes (horizontal then vertical) in place.
     */
    public static Bitmap blur(Bitmap bitmap, int radius) {
        if (bitmap == null || radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] out = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // The first pass reads pixels into out along rows, the second reads out back into pixels
        // along columns, so the result ends in pixels.
        boxBlur(pixels, out, w, h, radius, true);
        boxBlur(out, pixels, w, h, radius, false);
        // setPixels throws on an immutable bitmap, so a mutable ARGB_8888 copy is written instead;
        // a mutable input is changed in place and returned.
        Bitmap result = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    private static void boxBlur(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is clipped at the edges, so count shrinks there: with radius 4 at i =
                // 0 it spans k = 0..4, giving count 5 instead of 9.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = in[horizontal ? line * w + k : k * w + line];
                    a += Color.alpha(c);
                    r += Color.red(c);
                    g += Color.green(c);
                    b += Color.blue(c);
                    count++;
                }
                // Each channel is averaged on its own, and integer division truncates.
                out[horizontal ? line * w + i : i * w + line] = Color.argb(a / count, r / count, g / count, b / count);
            }
        }
    }
}
