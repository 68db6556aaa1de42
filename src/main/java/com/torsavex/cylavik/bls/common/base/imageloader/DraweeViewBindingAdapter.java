/*
 * Data binding adapters that point a Fresco DraweeView at an image. Each URL entry builds a new
 * controller with auto-played animations and passes in the view's current controller as the old
 * one. It attaches a FrescoControllerListener that resizes the view by autoSizeType and reports
 * failures with imgPosition and carId, then sets the controller on the view.
 * bindSrcWithDefaultCarId and loadImage are plain entry points into bindSrcWithCarId, while
 * bindResourceId loads a drawable resource id with no listener.
 */
package com.torsavex.cylavik.bls.common.base.imageloader;

import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.DraweeView;

public class DraweeViewBindingAdapter {

    public static final int ROUND_TOP = 1;
    public static final int ROUND_BOTTOM = 2;

    /**
     * Interpret the src value as a URI and display the image.
     * autoSizeType: 仅对应于autoSize 需求，1:按照图片尺寸显示, 2:按drawee宽度和图片宽高比调整高度，3:按drawee高度和图片宽高比调整宽度, 4、按照drawee尺寸显示。
     * carId 传空字符串
     *
     * @param sourceUri    simpleDraweeView supports Uri to display images:
     *                     A local asset XML resource: res://com.facebook.samples.providerresources/drawable/revisioning_illustration
     *                     A content provider resource:  content://com.facebook.samples.providerresources/revisioning
     *                     A runtime generated drawable resource: drawable://com.facebook.samples.providerresources/drawable/logo
     *                     A local file: file:/tmp/temp.jpg
     *                     A network resource: http(s) URL
     * @param autoSizeType 按照图片类型调整大小类型编号
     */
    public static void bindSrcWithDefaultCarId(@NonNull DraweeView simpleDraweeView,
                                               @Nullable String sourceUri,
                                               int autoSizeType,
                                               String imgPosition) {
        // Passes "" as carId, so failure reports from this path carry an empty car id.
        bindSrcWithCarId(simpleDraweeView, sourceUri, autoSizeType, imgPosition, "");
    }

    /**
     * 带有回调监听的图片下载方法
     */
    @BindingAdapter(requireAll = false,
            value = {
                    "android:src", "android:autoSizeType",
                    "android:imgPosition", "android:onImgLoad"
            }
    )
    public static void bindSrcWithListener(@NonNull DraweeView simpleDraweeView,
                                           @Nullable String sourceUri,
                                           int autoSizeType,
                                           String imgPosition,
                                           FrescoControllerListener.OnImageLoadedListener listener) {
        PipelineDraweeControllerBuilder draweeControllerBuilder = Fresco.newDraweeControllerBuilder();
        // setOldController lets Fresco reuse the view's existing controller instead of allocating
        // another when the view is bound again, for example in a recycled list row.
        draweeControllerBuilder.setAutoPlayAnimations(true)
                .setUri(sourceUri)
                .setOldController(simpleDraweeView.getController());
        // The six-argument constructor keeps the listener, which may be null because requireAll =
        // false passes null or 0 for unbound attributes. imgPosition becomes the listener's page
        // type and is used as the location in failure reports.
        FrescoControllerListener controllerListener = new FrescoControllerListener(simpleDraweeView, sourceUri, autoSizeType, imgPosition, "", listener);
        draweeControllerBuilder.setControllerListener(controllerListener);
        AbstractDraweeController dc = draweeControllerBuilder.build();
        simpleDraweeView.setController(dc);
    }

    /**
     * 常规带车系id的图片下载方法
     */
    @BindingAdapter(requireAll = false,
            value = {
                    "android:src", "android:autoSizeType",
                    "android:imgPosition", "android:carId"
            }
    )
    public static void bindSrcWithCarId(@NonNull DraweeView simpleDraweeView,
                                        @Nullable String sourceUri,
                                        int autoSizeType,
                                        String imgPosition,
                                        String carId) {
        PipelineDraweeControllerBuilder draweeControllerBuilder = Fresco.newDraweeControllerBuilder();
        draweeControllerBuilder.setAutoPlayAnimations(true)
                .setUri(sourceUri)
                .setOldController(simpleDraweeView.getController());
        // The five-argument constructor leaves the load listener null, so only resizing and
        // failure tracking happen.
        FrescoControllerListener controllerListener = new FrescoControllerListener(simpleDraweeView, sourceUri, autoSizeType, imgPosition, carId);
        draweeControllerBuilder.setControllerListener(controllerListener);
        AbstractDraweeController dc = draweeControllerBuilder.build();
        simpleDraweeView.setController(dc);
    }

    /**
     * 生成的 binding 代码调用的加载方法, 与 bindSrcWithCarId 相同
     */
    public static void loadImage(@NonNull DraweeView simpleDraweeView,
                                 @Nullable String sourceUri,
                                 int autoSizeType,
                                 String imgPosition,
                                 String carId) {
        bindSrcWithCarId(simpleDraweeView, sourceUri, autoSizeType, imgPosition, carId);
    }

    /**
     * 加载本地drawable资源
     */
    public static void bindResourceId(final DraweeView simpleDraweeView, @DrawableRes int id, boolean needPlay) {
        // The resource id becomes the path of a uri with scheme res, which Fresco loads as a local
        // resource; for example, id 42 gives path "42".
        Uri uri = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(id))
                .build();
        // No old controller and no listener are set here, so autoSizeType resizing and failure
        // tracking do not apply, and needPlay alone decides whether animations start.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(needPlay)
                .setUri(uri)
                .build();
        // The view null check comes after the controller is built, so a null view only skips
        // setting it.
        if (simpleDraweeView != null)
            simpleDraweeView.setController(controller);
    }
}
