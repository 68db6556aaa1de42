/*
 * Meets the loader contract by passing sized thumbnail requests on to ImageManager, while
 * full-image display and memory cache clearing do nothing here.
 */
package com.cylavik.im.gallery.loader;

import android.app.Activity;
import android.widget.ImageView;

import com.cylavik.im.image.ImageManager;

public class PickerImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // Width and height go through unchanged, so the caller chooses the target size.
        ImageManager.loadImageWithSize(activity, path, imageView, width, height);
    }

    @Override
    public void displayFullImage(Activity activity, String path, ImageView imageView) {
    }

    @Override
    public void clearMemoryCache() {
    }
}
