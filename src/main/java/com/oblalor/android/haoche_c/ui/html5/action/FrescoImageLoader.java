/*
 * Shows local image files in the zoomable GFImageView through Fresco by driving a DraweeHolder by
 * hand instead of using a DraweeView. displayImage builds a new holder for each call and links the
 * view's attach, detach and verify callbacks to it. It then calls loadImage, which gives the
 * holder a controller for the file URI and puts the holder's top-level drawable into the view.
 * preloadImage is separate and only fills Fresco's disk cache for a URL.
 */
package com.oblalor.android.haoche_c.ui.html5.action;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import me.nereo.multi_image_selector.GZImageLoader;
import me.nereo.multi_image_selector.widget.zoomview.GFImageView;

public class FrescoImageLoader implements GZImageLoader {
    @Override
    public void displayImage(final Context context, String path, GFImageView imageView, Drawable drawable, int width, int height) {
        Resources resources = context.getResources();
        // The given drawable serves as both the placeholder and the failure image, so a broken
        // file looks the same as one still loading; a ProgressBarDrawable shows progress, and the
        // image fades in over 300 ms.
        final DraweeHolder draweeHolder = DraweeHolder.create(new GenericDraweeHierarchyBuilder(resources).setFadeDuration(300).setPlaceholderImage(drawable).setFailureImage(drawable).setProgressBarImage(new ProgressBarDrawable()).build(), context);
        // The holder is not inside a DraweeView, so the view must pass on its attach and detach
        // events; without them the controller is never told when to load or release the image.
        imageView.setOnImageViewListener(new GFImageView.OnImageViewListener() {
            @Override
            public void onAttach() {
                draweeHolder.onAttach();
            }

            @Override
            public void onDetach() {
                draweeHolder.onDetach();
            }

            @Override
            public boolean verifyDrawable(Drawable candidate) {
                // The view only accepts invalidation from the hierarchy's top-level drawable, so
                // progress and fade updates redraw this view.
                return candidate == ((GenericDraweeHierarchy) draweeHolder.getHierarchy()).getTopLevelDrawable();
            }
        });
        // The raw path becomes a file-scheme URI, and the width and height go into ResizeOptions
        // so Fresco decodes a downscaled bitmap rather than the full-size file.
        loadImage(new Uri.Builder().scheme("file").path(path).build(), new ResizeOptions(width, height), imageView, draweeHolder);
    }

    private void loadImage(Uri uri, ResizeOptions resizeOptions, ImageView imageView, DraweeHolder<GenericDraweeHierarchy> draweeHolder) {
        // The holder's current controller is passed as the old controller so Fresco can reuse it;
        // tap-to-retry lets a failed load be retried from the view.
        draweeHolder.setController(Fresco.newDraweeControllerBuilder().setOldController(draweeHolder.getController()).setImageRequest(ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(resizeOptions).build()).setTapToRetryEnabled(true).build());
        // The view displays the hierarchy's top-level drawable, and the controller updates that
        // drawable as the image loads.
        imageView.setImageDrawable(draweeHolder.getTopLevelDrawable());
    }

    /**
     * Fetches the image into Fresco's disk cache ahead of its display; an empty url is ignored.
     */
    public static void preloadImage(String url) {
        // A null or empty URL is ignored here, so Uri.parse never receives it.
        if (url == null || url.length() == 0) {
            return;
        }
        Fresco.getImagePipeline().prefetchToDiskCache(ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build(), null);
    }
}
