/*
 * Loads a local image file into a GFImageView through Fresco, sized to fit the given bounds.
 * displayImage builds a drawee hierarchy and a DraweeHolder, and wires the view's attach, detach
 * and drawable checks to that holder. It then builds a file URI and calls loadImage, which
 * attaches a new controller to the holder and sets the holder's top-level drawable on the view.
 */
package com.cylavik.h5.action;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import me.nereo.multi_image_selector.GZImageLoader;
import me.nereo.multi_image_selector.widget.zoomview.GFImageView;

public class FrescoImageLoader implements GZImageLoader {
    /**
     * 指定尺寸加载本地图片
     *
     * @param context   context
     * @param path      path
     * @param image     imageView
     * @param errorDrawable 占位及错误drawable
     * @param maxWidth  宽
     * @param maxHeight 高
     */
    @Override
    public void displayImage(final Context context, String path, final GFImageView image, Drawable errorDrawable, int maxWidth, int maxHeight) {
        // errorDrawable serves as both placeholder and failure image, with a 300 ms fade and a
        // progress bar while loading.
        Resources resources = context.getResources();
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(resources)
                .setFadeDuration(300)
                .setPlaceholderImage(errorDrawable)
                .setFailureImage(errorDrawable)
                .setProgressBarImage(new ProgressBarDrawable())
                .build();
        // A new holder is created on every call, so the listener below always refers to this
        // call's holder.
        final DraweeHolder<GenericDraweeHierarchy> holder = DraweeHolder.create(hierarchy, context);
        // A DraweeHolder drives its controller only while attached, so the view's attach and
        // detach callbacks are forwarded to it.
        image.setOnImageViewListener(new GFImageView.OnImageViewListener() {
            @Override
            public boolean verifyDrawable(Drawable candidate) {
                // The view accepts only the holder's top-level drawable, so invalidations from the
                // fade and progress drawables reach it.
                return candidate == holder.getHierarchy().getTopLevelDrawable();
            }

            @Override
            public void onDetach() {
                holder.onDetach();
            }

            @Override
            public void onAttach() {
                holder.onAttach();
            }
        });
        // The path is wrapped as a file-scheme URI, so only local files are loaded.
        Uri uri = new Uri.Builder().scheme("file").path(path).build();
        loadImage(uri, new ResizeOptions(maxWidth, maxHeight), image, holder);
    }

    /**
     * ResizeOptions makes Fresco decode at roughly maxWidth by maxHeight instead of full size.
     * setOldController lets Fresco reuse the holder's previous controller where it can.
     */
    private void loadImage(Uri uri, ResizeOptions size, ImageView image, DraweeHolder<GenericDraweeHierarchy> holder) {
        ImageRequest req = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(size)
                .build();
        DraweeController ctrl = Fresco.newDraweeControllerBuilder()
                .setOldController(holder.getController())
                .setImageRequest(req)
                .setTapToRetryEnabled(true)
                .build();
        holder.setController(ctrl);
        // The view shows the holder's top-level drawable, which changes from placeholder to image
        // or to failure as the request completes.
        image.setImageDrawable(holder.getTopLevelDrawable());
    }

}
