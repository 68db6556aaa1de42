/*
 * Follows one Fresco image request. onSubmit records the uptime, and onFinalImageSet turns the
 * elapsed time into a cost that it passes to the optional listener and a debug log. It then may
 * resize the DraweeView according to autoSizeType. onFailure tells the listener and commits an
 * error-monitor track. Types 2 to 4 read the view's size in a task posted 20 ms later rather than
 * at once. The cost is meaningful only when onSubmit ran before the final image.
 */
package com.oblalor.android.component.imageloader;

import android.graphics.drawable.Animatable;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.oblalor.android.statistic.track.app.ImageLoadErrorMonitorTrack;

import common.base.LogHelper;
import common.base.ThreadManager;

public class FrescoControllerListener extends BaseControllerListener<ImageInfo> {
    private final String imageUrl;
    private final int autoSizeType;
    private final DraweeView draweeView;
    private final String trackSource;
    private final String trackExtra;
    /**
     * Stays 0 until onSubmit runs, so a final image with no submit reports the whole uptime as its
     * cost.
     */
    private long submitTime;
    /**
     * Null when the five-argument constructor is used, so every callback checks it first.
     */
    private OnImageLoadedListener listener;

    public FrescoControllerListener(DraweeView draweeView, String imageUrl, int autoSizeType,
                                    String trackSource, String trackExtra) {
        this.imageUrl = imageUrl;
        this.autoSizeType = autoSizeType;
        this.draweeView = draweeView;
        this.trackSource = trackSource;
        this.trackExtra = trackExtra;
    }

    public FrescoControllerListener(DraweeView draweeView, String imageUrl, int autoSizeType,
                                    String trackSource, String trackExtra, OnImageLoadedListener listener) {
        this.imageUrl = imageUrl;
        this.autoSizeType = autoSizeType;
        this.draweeView = draweeView;
        this.trackSource = trackSource;
        this.trackExtra = trackExtra;
        this.listener = listener;
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        super.onFailure(id, throwable);
        if (listener != null) {
            this.listener.onLoadFailed();
        }
        // The track is sent only for a non-empty URL. A null throwable gives an empty message, a
        // blank source is reported as "none", and trackExtra is passed as it is.
        if (!TextUtils.isEmpty(imageUrl)) {
            new ImageLoadErrorMonitorTrack(imageUrl, throwable == null ? "" : throwable.getMessage(),
                    TextUtils.isEmpty(trackSource) ? "none" : trackSource, trackExtra).asyncCommit();
        }
    }

    @Override
    public void onSubmit(String id, Object callerContext) {
        super.onSubmit(id, callerContext);
        submitTime = SystemClock.uptimeMillis();
    }

    @Override
    public void onFinalImageSet(String id, @Nullable final ImageInfo imageInfo, @Nullable Animatable animatable) {
        // Example: a request submitted at 1200 and set at 1450 gives a cost of 250 ms, which is
        // passed to onImageLoaded and logged.
        long endTime = SystemClock.uptimeMillis();
        String cost = String.valueOf(endTime - submitTime);
        if (listener != null) {
            this.listener.onImageLoaded(endTime - submitTime);
        }
        LogHelper.d("FrescoControllerListener", "FrescoControllerListener mImageUrl " + imageUrl + " mAutoSizeType " + autoSizeType + " cost " + cost);

        // The listener has already been told of the load, so these early returns only skip
        // resizing. The zero check also keeps cases 2 and 3 from dividing by zero.
        if (imageInfo == null) {
            return;
        }

        final int imgWidth = imageInfo.getWidth();
        final int imgHeight = imageInfo.getHeight();

        if (imgWidth == 0 || imgHeight == 0) {
            return;
        }

        switch (autoSizeType) {
            // view takes the image's own size
            case 1:
                ViewGroup.LayoutParams lp = draweeView.getLayoutParams();
                lp.width = imgWidth;
                lp.height = imgHeight;
                draweeView.setLayoutParams(lp);
                if (listener != null) {
                    this.listener.onSizeChanged(imgWidth, imgHeight);
                }
                break;
            // keeps the view's width, height follows the image ratio
            case 2:
                // The view's width is read when the posted task runs. If the view has not been
                // laid out by then, the width is 0 and so is the height. Example: a width of 1080
                // with an 800x600 image gives (1080*600)/800 = 810.
                ThreadManager.postDelayed(() -> {
                    ViewGroup.LayoutParams layoutParams = draweeView.getLayoutParams();
                    int parentWidth = draweeView.getWidth();
                    layoutParams.height = (int) ((parentWidth * imgHeight) / (float) imgWidth);
                    draweeView.setLayoutParams(layoutParams);
                    if (listener != null) {
                        this.listener.onSizeChanged(parentWidth, layoutParams.height);
                    }
                }, 20);
                break;
            // keeps the view's height, width follows the image ratio
            case 3:
                // Example: a height of 300 with an 800x600 image gives (300*800)/600 = 400 as the
                // width.
                ThreadManager.postDelayed(() -> {
                    ViewGroup.LayoutParams layoutParams = draweeView.getLayoutParams();
                    int parentHeight = draweeView.getHeight();
                    layoutParams.width = (int) ((parentHeight * imgWidth) / (float) imgHeight);
                    draweeView.setLayoutParams(layoutParams);
                    if (listener != null) {
                        this.listener.onSizeChanged(layoutParams.width, parentHeight);
                    }
                }, 20);
                break;
            // keeps the view's measured size
            case 4:
                // Pins the layout to the view's current measured size, but reports the image's own
                // size to the listener rather than the view's.
                ThreadManager.postDelayed(() -> {
                    ViewGroup.LayoutParams layoutParams = draweeView.getLayoutParams();
                    layoutParams.height = draweeView.getHeight();
                    layoutParams.width = draweeView.getWidth();
                    draweeView.setLayoutParams(layoutParams);
                    if (listener != null) {
                        this.listener.onSizeChanged(imgWidth, imgHeight);
                    }
                }, 20);
                break;
            // Any other type, such as 0, leaves the view unchanged and sends no onSizeChanged.
            default:
                break;
        }
    }

    /**
     * onImageLoaded receives the same cost in ms that is logged. onSizeChanged receives the size
     * that was applied, except in case 4, where it gets the image size.
     */
    public interface OnImageLoadedListener {
        void onImageLoaded(long costTime);
        void onLoadFailed();
        void onSizeChanged(int width, int height);
    }
}
