/*
 * Implements ImageEngine with Glide: each method builds a RequestOptions and loads a Uri or url
 * into the given ImageView through Glide.with(context). The full-size loads (gif, url, plain
 * image) resize to the requested width and height at high priority. The two thumbnail methods
 * force a square of resize pixels with centre cropping and a placeholder, and decode as a bitmap.
 * Only loadUrlImage shows a drawable on error, reusing its placeholder.
 */
package com.cylavik.h5.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.torsavex.awesome.choosefile.engine.ImageEngine;

/**
 * 描述：Glide图片加载引擎
 */

public class GlideV4Engine implements ImageEngine {

    //加载网络gif
    @Override
    public void loadGifImage(Context context, int overrideWidth, int overrideHeight, ImageView imageView, Uri uri) {
        // asGif makes Glide decode the source as an animated gif, so a source that is not a gif
        // fails to load instead of showing a still image.
        RequestOptions requestOptions = new RequestOptions()
                .override(overrideWidth, overrideHeight)
                .priority(Priority.HIGH);
        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(requestOptions)
                .into(imageView);
    }

    @Override
    public void loadUrlImage(Context context, int overrideWidth, int overrideHeight, String url,
            ImageView imageView, Drawable drawable) {
        // The same drawable is shown while loading and again if the load fails.
        RequestOptions requestOptions = new RequestOptions()
                .override(overrideWidth, overrideHeight)
                .priority(Priority.HIGH)
                .placeholder(drawable)
                .error(drawable);
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Suppresses the lint check on an ignored return value.
     */
    @SuppressLint("CheckResult")
    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageV, Uri addr) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .override(resize, resize)
                .centerCrop();
        // asBitmap keeps only the first frame of an animated source, so every thumbnail is a
        // still, square, centre-cropped image.
        Glide.with(context)
                .asBitmap() // some .jpeg files are actually gif
                .load(addr)
                .apply(options)
                .into(imageV);
    }

    //加载网络图片
    @Override
    public void loadImage(Context context, int overrideWidth, int overrideHeight, ImageView imageView, Uri uri) {
        // Same as loadGifImage but without asGif, so Glide picks the decoder from the data.
        RequestOptions requestOptions = new RequestOptions()
                .override(overrideWidth, overrideHeight)
                .priority(Priority.HIGH);
        Glide.with(context)
                .load(uri)
                .apply(requestOptions)
                .into(imageView);
    }


    //加载裁剪图片
    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // Behaves the same as loadThumbnail.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .override(resize, resize)
                .centerCrop();
        Glide.with(context)
                .asBitmap() // some .jpeg files are actually gif
                .load(uri)
                .apply(options)
                .into(imageView);
    }
}
