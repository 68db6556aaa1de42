/*
 * Loads the picker's images through Glide, building a RequestOptions on each call and handing the
 * request to Glide bound to the given context. Thumbnails are square, center-cropped bitmaps shown
 * over a placeholder. Full images are sized to the given width and height and loaded at high
 * priority. Only loadGifImage decodes a GIF as an animation.
 */
package com.torsavex.awesome.choosefile.engine.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.torsavex.awesome.choosefile.engine.ImageEngine;

/**
 * Glide-backed image loader for the picker.
 */
public class GlideEngine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // Both sides get resize, so a value of 200 gives a 200x200 target that centerCrop fills by
        // cropping the longer side.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .override(resize, resize)
                .centerCrop();
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // Goes through the asBitmap path, so a GIF thumbnail shows a still frame and does not
        // animate.
        loadThumbnail(context, resize, placeholder, imageView, uri);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        RequestOptions options = new RequestOptions()
                .override(resizeX, resizeY)
                .priority(Priority.HIGH);
        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadUrlImage(Context context, int resizeX, int resizeY, String uri, ImageView imageView, Drawable placeholder) {
        // The one drawable is shown while loading and shown again when the URL fails to load.
        RequestOptions options = new RequestOptions()
                .override(resizeX, resizeY)
                .priority(Priority.HIGH)
                .placeholder(placeholder)
                .error(placeholder);
        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        RequestOptions options = new RequestOptions()
                .override(resizeX, resizeY)
                .priority(Priority.HIGH);
        // asGif decodes the source as an animated GIF, whereas loadImage lets Glide choose the
        // decoding.
        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(options)
                .into(imageView);
    }
}
