/*
 * Decides whether a web view is showing a blank screen after a page load and reports the outcome.
 * checkBlank gates the work: the URL must still be the current page, must not be the one checked
 * last by this config, and the host must be alive. isBlank renders the view into a quarter-size
 * bitmap and counts rows that differ from the top-left pixel colour. It calls the view blank when
 * that count stays below a percentage of the height, and can show a debug toast. The result is
 * wrapped in a BlankDetectRecord map and passed to the static Reporter.
 */
package com.torsavex.awesome.hybrid.webivew_blank;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.torsavex.awesome.hybrid.nativeapi.HybridLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class BlankChecker {
    public interface Reporter {
        void report(Map map);
    }

    /**
     * Shared by the whole process. An enabled BlankConfig installs a reporter here when it is
     * built, and report does nothing while it is null.
     */
    public static Reporter impl;

    public static void checkBlank(final String url, String currentUrl, final View webView, final BlankConfig blankConfig) {
        // currentUrl is the page URL at the moment the delayed check runs. If the page navigated
        // away since the check was scheduled, the stale check is dropped.
        if (TextUtils.isEmpty(url) || !url.equals(currentUrl)) {
            HybridLog.debug("[WebBlankConfig url-check] detectedUrl isn't currentUrl. ignore");
            return;
        }

        // 同url, 只检测一次
        if (blankConfig.mLastDetectedUrl.equals(url)) {
            HybridLog.debug("[WebBlankConfig url-check] detectedUrl no change or empty. ignore");
            return;
        } else {
            // Recorded before the host check below, so a check skipped for a dead host still marks
            // this URL as handled.
            blankConfig.setLastDetectedUrl(url);
        }

        if (null != webView && blankConfig.isHostAlive()) {//确保webview和宿主可用
            long startTime = SystemClock.elapsedRealtime();
            boolean result = isBlank(webView, blankConfig, url);
            // The identity hash of the view becomes the record's viewId, which feeds the session
            // id together with the URL.
            report(new BlankDetectRecord(url, startTime, result, System.identityHashCode(webView), new ArrayList<String>()).toMap());
        } else {
            HybridLog.debug("[WebBlankConfig host-valid-check] webview or host has destroyed. ignore");
        }
    }

    /**
     * Builds the view's drawing cache and scales a copy to a quarter of the view size. The cache
     * is switched back off only if it was off on entry, so a caller's own cache setting is kept.
     */
    private static Bitmap captureDrawingCache(View webView) {
        boolean isCacheEnabled = webView.isDrawingCacheEnabled();

        // 启用DrawingCache并创建位图
        webView.setDrawingCacheEnabled(true);
        webView.buildDrawingCache(true);

        // 拷贝一个缓存（位图）
        Bitmap drawingCache = webView.getDrawingCache();
        if (drawingCache == null) {
            return null;
        }
        // For example, a 1080x1920 view gives a 270x480 bitmap. Views narrower or shorter than 4
        // px scale to zero, and createScaledBitmap then throws, which isBlank catches.
        Bitmap bitmap = scaleBitmap(drawingCache, webView.getWidth() / 4, webView.getHeight() / 4);

        if (!isCacheEnabled) {
            // 销毁掉缓存的位图并且禁用DrawingCache.
            webView.setDrawingCacheEnabled(false);
        }

        return bitmap;
    }

    /**
     * Renders the view into a full-size RGB_565 bitmap, then scales it to a quarter size and
     * recycles the full-size one. Only the small copy escapes.
     */
    private static Bitmap drawViewToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bitmap);
        // Measures and lays the view out at its current size and position so draw paints it with
        // its on-screen geometry.
        view.measure(
                View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout((int) view.getX(), (int) view.getY(),
                (int) view.getX() + view.getMeasuredWidth(), (int) view.getY() + view.getMeasuredHeight());
        view.draw(c);

        Bitmap bm = scaleBitmap(bitmap, view.getWidth() / 4, view.getHeight() / 4);
        bitmap.recycle();

        return bm;
    }

    /**
     * filter=false samples the nearest pixel instead of blending neighbours, so a uniform area
     * stays exactly one colour after scaling.
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (null == bitmap) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, false);
    }

    // return true if white screen
    private static boolean isBlank(View view, BlankConfig blankConfig, String url) {
        // Every failure path returns false, so an unreadable view is treated as not blank.
        try {
            if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
                return false;
            }
            long bitmapStart = SystemClock.elapsedRealtime();
            // captureMode 0 draws the view directly. Any other value, including the builder
            // default 1, uses the drawing cache.
            Bitmap bitmap = blankConfig.getCaptureMode() == 0 ?
                    drawViewToBitmap(view) :
                    captureDrawingCache(view);
            long bitmapCost = SystemClock.elapsedRealtime() - bitmapStart;
            if (bitmap == null) {
                return false;
            }

            int viewWidth = bitmap.getWidth();
            int viewHeight = bitmap.getHeight();
            // Thresholds outside 1..99 disable detection and return not blank.
            if (viewWidth <= 0 || viewHeight <= 0 || blankConfig.getBlankThreshold() >= 100 || blankConfig.getBlankThreshold() <= 0) {
                return false;
            }

            // 未提前结束时为0
            int breakHeight = 0;
            boolean result = true;
            // Reference row filled with the top-left pixel's colour. A scanned row counts as
            // non-blank if any pixel differs from it.
            int[] topPixels = new int[viewWidth];

            long loopStart = SystemClock.elapsedRealtime();
            // Rounds height times percentage, with a minimum of 1. Height 480 at 5 gives 24.5,
            // truncated to 24; height 10 at 5 gives 1.0, which is 1.
            int nonBlankThreshold = Math.max(1, (int) ((viewHeight * (blankConfig.getBlankThreshold() / 100f)) + 0.5f));
            Arrays.fill(topPixels, bitmap.getPixel(0, 0));
            int nonBlankRowCounter = 0;
            int[] subPixel = new int[viewWidth];
            // Scans rows top to bottom and stops at the threshold-th differing row, which need not
            // be contiguous. breakHeight is that row's index.
            for (int i = 0; i < viewHeight; ++i) {
                bitmap.getPixels(subPixel, 0, viewWidth, 0, i, viewWidth, 1);

                if (!Arrays.equals(topPixels, subPixel)) {
                    nonBlankRowCounter++;
                    if (nonBlankRowCounter >= nonBlankThreshold) {
                        breakHeight = i;
                        result = false;
                        break;
                    }
                }
            }

            bitmap.recycle();

            HybridLog.debug("[WebBlankConfig] loop url:%s, bitmap(w:%s, h:%s), breakHeight:%s, nonBlankRowCounter:%s, nonBlankThreshold:%s, isWhiteScreen:%s, loop-cost:%s, bm-cost:%s",
                    url, viewWidth, viewHeight, breakHeight, nonBlankRowCounter, nonBlankThreshold, result, SystemClock.elapsedRealtime() - loopStart, bitmapCost);

            // alertMode 2 shows the toast on every check, 1 only when the screen is blank, and 0
            // or any other value never.
            if (blankConfig.getAlertMode() == 2 ||
                    ((blankConfig.getAlertMode() == 1) && result)) {
                if (view.getContext() instanceof Activity && blankConfig.isHostAlive()) {
                    // Copies into final locals because breakHeight, nonBlankRowCounter and result
                    // are reassigned above and so cannot be captured by the anonymous Runnable
                    // directly.
                    final int toastBreakHeight = breakHeight;
                    final int toastRowCounter = nonBlankRowCounter;
                    final boolean toastResult = result;
                    ((Activity) view.getContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showBlankToast(viewWidth, viewHeight, toastBreakHeight, toastRowCounter, toastResult, view);
                        }
                    });
                }
            }

            return result;

        } catch (Exception e) {
            HybridLog.error("[WebBlankConfig] isBlank error: %s", Log.getStackTraceString(e));
        }
        return false;
    }

    private static void showBlankToast(int viewWidth, int viewHeight, int breakHeight, int nonBlankRowCounter, boolean result, View webView) {
        String msg = String.format("bitmap(w:%s, h:%s), breakHeight:%s, nonBlankRowCounter:%s, isWhiteScreen:%s",
                viewWidth, viewHeight, breakHeight, nonBlankRowCounter, result);
        Toast.makeText(webView.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hands the map to the installed reporter, or drops it when none is installed.
     */
    public static void report(Map map) {
        if (impl != null) {
            impl.report(map);
        }
    }
}
