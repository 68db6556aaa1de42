/*
 * Static helpers that attach Fresco controllers to DraweeViews. URL loads go through
 * loadImageWithListener, which reuses the view's current controller and installs a
 * FrescoControllerListener with the retry count, request tag and size label. loadUri and
 * loadResourceId build bare controllers with no listener, and applyPlaceholderHierarchy sets the
 * empty-state look.
 */
package com.torsavex.cylavik.bls.common.imageloader;

import android.net.Uri;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bls.common.R;
import com.torsavex.cylavik.bls.common.base.imageloader.FrescoControllerListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.DraweeView;

public class DraweeViewBindingAdapter {

    public static void loadImageWithListener(final DraweeView draweeView, String url, final int maxRetry, String requestTag, String imageSize) {
        // Passing the old controller lets Fresco reuse it instead of allocating a new one for the
        // same view.
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(url).setOldController(draweeView.getController());
        builder.setControllerListener(new FrescoControllerListener(draweeView, url, maxRetry, requestTag, imageSize));
        draweeView.setController(builder.build());
    }

    /**
     * The same as loadImageWithListener.
     */
    public static void setImageUrl(final DraweeView draweeView, String url, final int maxRetry, String requestTag, String imageSize) {
        loadImageWithListener(draweeView, url, maxRetry, requestTag, imageSize);
    }

    public static void loadImage(final DraweeView draweeView, String url, final int maxRetry, String requestTag) {
        // Passes an empty size label when the caller supplies none.
        loadImageWithListener(draweeView, url, maxRetry, requestTag, "");
    }

    /**
     * 加载URI
     *
     * @param draweeView     DraweeView
     * @param uri            uri
     */
    public static void loadUri(final DraweeView draweeView, Uri uri) {
        // Has no old controller and no listener, so there is no retry handling and each call
        // builds a fresh controller.
        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true).setUri(uri).build());
    }

    /**
     * 用于空图显示
     *
     * @param draweeView DraweeView
     */
    public static void applyPlaceholderHierarchy(DraweeView draweeView, boolean isTopBanner) {
        // Top banners get 4dp rounded corners; every other placement gets square corners.
        RoundingParams params = RoundingParams.fromCornersRadius(isTopBanner ? ScreenUtil.dp2px(4f) : 0);
        // FIT_XY stretches the loaded image to fill the view and ignores its aspect ratio. The
        // placeholder drawable is chosen by the same isTopBanner flag.
        draweeView.setHierarchy(new GenericDraweeHierarchyBuilder(
                                        Common.getInstance().getContext().getResources())
                                .setPlaceholderImage(new PlaceholderDrawable(Common.getInstance().getContext(), 0XFFF6FAFD, isTopBanner ? R.drawable.cylavik_zhanwei_top_banner : R.drawable.cylavik_zhanwei_liebiao_new))
                                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                                .setRoundingParams(params)
                                .build());
    }


    /**
     * Follows the same steps as loadImageWithListener, with an empty size label.
     */
    public static void loadImageKeepingOldController(final DraweeView draweeView, final String url, final int maxRetry, String requestTag) {
        PipelineDraweeControllerBuilder draweeControllerBuilder = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setOldController(draweeView.getController())
                .setUri(url);
        draweeControllerBuilder.setControllerListener(new FrescoControllerListener(draweeView, url, maxRetry, requestTag, ""));
        draweeView.setController(draweeControllerBuilder.build());
    }

    public static void loadResourceId(final DraweeView draweeView, int resId, boolean autoPlay) {
        // A res: URI whose path is the numeric id makes Fresco load a local resource and animate
        // it when autoPlay is true.
        Uri imagePath = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(resId))
                .build();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(autoPlay)
                .setUri(imagePath)
                .build();
        // Only the assignment is guarded; with a null view the controller is still built and then
        // dropped.
        if (draweeView != null) {
            draweeView.setController(controller);
        }

    }
}
