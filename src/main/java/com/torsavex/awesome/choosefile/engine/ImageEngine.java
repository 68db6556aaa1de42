/*
 * Contract for loading picker images into an ImageView: square thumbnails with a placeholder, or
 * full images sized to a given width and height, from a content Uri or a URL string.
 */
package com.torsavex.awesome.choosefile.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Image loading used by the picker; the host app supplies the implementation.
 */
public interface ImageEngine {

    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    /**
     * Takes the source as a String placed before the ImageView, and the placeholder comes last,
     * unlike the thumbnail methods.
     */
    void loadUrlImage(Context context, int resizeX, int resizeY, String uri, ImageView imageView, Drawable placeholder);

    void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
