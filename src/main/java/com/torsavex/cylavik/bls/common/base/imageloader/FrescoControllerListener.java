/*
 * Fresco controller listener that times each load, reports failures to tracking and resizes the
 * DraweeView once the final image size is known. onSubmit stamps the start time, and
 * onFinalImageSet turns it into a cost and then picks a sizing rule from mAutoSizeType. Rules 2 to
 * 4 are deferred 20 ms through ThreadManager.postOnUiDelayed, so the view's width and height are
 * read when the task runs rather than during the callback. An optional OnImageLoadedListener
 * receives the cost, the new size and failures; the five-argument constructor leaves it null.
 */
package com.torsavex.cylavik.bls.common.base.imageloader;

import android.graphics.drawable.Animatable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

public class FrescoControllerListener extends BaseControllerListener<ImageInfo> {

    /**
     * 图片按照其自身宽高显示
     */
    public static final int TYPE_AUTO_SIZE_IMAGE_WIDTH = 1;

    /**
     * 保持drawee宽度，按图片宽高比调整高度
     */
    public static final int TYPE_AUTO_SIZE_DRAWEE_WIDTH = 2;

    /**
     * 保持drawee高度，按图片宽高比调整宽度
     */
    public static final int TYPE_AUTO_SIZE_DRAWEE_HEIGHT = 3;

    /**
     * 图片按照drawee当前尺寸显示
     */
    public static final int TYPE_FIT_SIZE_DRAWEE_HEIGHT = 4;


    private final String mImageUrl;
    private final int mAutoSizeType;
    private final DraweeView mDraweeView;
    private final String mPageType;
    private final String mCarId;

    /**
     * 记录图片加载开始的时间
     */
    private long startTimeMillis;

    /**
     * Null unless the six-argument constructor is used, and every call on it is guarded.
     */
    private OnImageLoadedListener mOnImageLoadedListener;

    public FrescoControllerListener(DraweeView simpleDraweeView, String imageUrl, int autoSizeType, String pageType, String carId, OnImageLoadedListener listener) {
        this.mImageUrl = imageUrl;
        this.mAutoSizeType = autoSizeType;
        this.mDraweeView = simpleDraweeView;
        this.mPageType = pageType;
        this.mCarId = carId;
        this.mOnImageLoadedListener = listener;
    }

    public FrescoControllerListener(DraweeView simpleDraweeView, String imageUrl, int autoSizeType, String pageType, String carId) {
        this.mImageUrl = imageUrl;
        this.mAutoSizeType = autoSizeType;
        this.mDraweeView = simpleDraweeView;
        this.mPageType = pageType;
        this.mCarId = carId;
    }

    /**
     * 保持drawee View的宽度，按图片宽高比计算高度
     */
    private void adjustHeightByRatio(int height, int width) {
        ViewGroup.LayoutParams layoutParams = mDraweeView.getLayoutParams();
        int viewWidth = mDraweeView.getWidth();
        // New height is image height × view width / image width. Example: an 800×600 image in a
        // 400-wide view gives 600*400/800 = 300. width is non-zero here because onFinalImageSet
        // returns early on 0.
        layoutParams.height = (int) ((float) (height * viewWidth) / width);
        mDraweeView.setLayoutParams(layoutParams);
        if (mOnImageLoadedListener != null) {
            mOnImageLoadedListener.onSizeChanged(viewWidth, layoutParams.height);
        }
    }

    /**
     * 保持drawee View的高度，按图片宽高比计算宽度
     */
    private void adjustWidthByRatio(int width, int height) {
        ViewGroup.LayoutParams layoutParams = mDraweeView.getLayoutParams();
        int viewHeight = mDraweeView.getHeight();
        // New width is image width × view height / image height; for example, 800×600 in a
        // 300-high view gives 800*300/600 = 400.
        layoutParams.width = (int) ((float) (width * viewHeight) / height);
        mDraweeView.setLayoutParams(layoutParams);
        if (mOnImageLoadedListener != null) {
            mOnImageLoadedListener.onSizeChanged(layoutParams.width, viewHeight);
        }
    }

    /**
     * Ignores the image size and writes the view's current width and height back into its layout
     * params, which turns wrap_content or match_parent into fixed pixel values.
     */
    private void fitToDrawee(int width, int height) {
        ViewGroup.LayoutParams layoutParams = mDraweeView.getLayoutParams();
        layoutParams.width = mDraweeView.getWidth();
        layoutParams.height = mDraweeView.getHeight();
        mDraweeView.setLayoutParams(layoutParams);
        if (mOnImageLoadedListener != null) {
            // Reports the drawee size it was set to, not the image size.
            mOnImageLoadedListener.onSizeChanged(layoutParams.width, layoutParams.height);
        }
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        // Failure is tracked only when a URL was given. A null throwable reports "" as error_data,
        // and an empty page type reports "none" as location.
        super.onFailure(id, throwable);
        if (mOnImageLoadedListener != null) {
            mOnImageLoadedListener.onLoadFailed();
        }
        if (!TextUtils.isEmpty(mImageUrl)) {
            TrackingHelper.trackMonitor(new ITrackingService.ParamsBuilder()
                    .setEventId("2300000003280001")
                    .put("url", mImageUrl)
                    .put("error_data", throwable == null ? "" : throwable.getMessage())
                    .put("location", TextUtils.isEmpty(mPageType) ? "none" : mPageType)
                    .put("carid", this.mCarId)
                    .getParams());
        }
    }

    @Override
    public void onSubmit(String id, Object callerContext) {
        super.onSubmit(id, callerContext);
        // uptimeMillis keeps the measured cost independent of wall-clock changes.
        startTimeMillis = SystemClock.uptimeMillis();
    }

    @Override
    public void onFinalImageSet(
            String id,
            @Nullable ImageInfo imageInfo,
            @Nullable Animatable anim) {
        // Cost is measured from onSubmit; for example, submit at 1000 ms and final image at 1250
        // ms give 250. It is reported before the null and zero checks, so the listener gets a cost
        // even when no resize follows.
        long costTime = SystemClock.uptimeMillis() - startTimeMillis;
        if (mOnImageLoadedListener != null) {
            mOnImageLoadedListener.onLoadCost(costTime);
        }
        LogHelper.debug("FrescoControllerListener mImageUrl " + mImageUrl + " mAutoSizeType " + mAutoSizeType + " cost " + costTime);
        if (imageInfo == null) {
            return;
        }
        final int width = imageInfo.getWidth();
        final int height = imageInfo.getHeight();
        if (width == 0 || height == 0) {
            // 图片宽或高为0时不调整
            return;
        }
        // Values outside 1 to 4 fall through the switch without resizing.
        switch (mAutoSizeType) {
            case TYPE_AUTO_SIZE_IMAGE_WIDTH:
                ViewGroup.LayoutParams layoutParams = mDraweeView.getLayoutParams();
                // Rule 1 runs at once and sizes the view to the image's pixel dimensions, so an
                // 800×600 image gives 800×600 layout params.
                layoutParams.width = width;
                layoutParams.height = height;
                mDraweeView.setLayoutParams(layoutParams);
                if (mOnImageLoadedListener != null) {
                    mOnImageLoadedListener.onSizeChanged(width, height);
                }
                break;
            case TYPE_AUTO_SIZE_DRAWEE_WIDTH:
                ThreadManager.postOnUiDelayed(() -> adjustHeightByRatio(height, width), 20);
                break;
            case TYPE_AUTO_SIZE_DRAWEE_HEIGHT:
                ThreadManager.postOnUiDelayed(() -> adjustWidthByRatio(width, height), 20);
                break;
            case TYPE_FIT_SIZE_DRAWEE_HEIGHT:
                ThreadManager.postOnUiDelayed(() -> fitToDrawee(width, height), 20);
                break;
        }
    }

    public interface OnImageLoadedListener {

        /**
         * This is the only abstract method, so an implementation can be a lambda; onLoadCost and
         * onLoadFailed have defaults.
         */
        void onSizeChanged(int width, int height);

        default void onLoadCost(long costTime) {
            ImageLoadedListenerDefaults.onLoadCost(this, costTime);
        }

        default void onLoadFailed() {
            ImageLoadedListenerDefaults.onLoadFailed(this);
        }
    }
}
