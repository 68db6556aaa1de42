/*
 * Loads a local image file into a GFImageView with Picasso for the image selector.
 */
package tech.cylavik.com.custom_camera.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;

import java.io.File;

import me.nereo.multi_image_selector.GZImageLoader;
import me.nereo.multi_image_selector.widget.zoomview.GFImageView;

public class PicassoImageLoader implements GZImageLoader {

    private Bitmap.Config mConfig;

    public PicassoImageLoader() {
        // RGB_565 uses two bytes per pixel, half the memory of ARGB_8888, but has no alpha
        // channel.
        this(Bitmap.Config.RGB_565);
    }

    public PicassoImageLoader(Bitmap.Config config) {
        mConfig = config;
    }

    @Override
    public void displayImage(Context context, String path, GFImageView imageView, Drawable placeholder, int width, int height) {
        Picasso.get()
                .load(new File(path))
                .placeholder(placeholder)
                .error(placeholder)
                .config(mConfig)
                .resize(width, height)
                .centerInside()
                .into(imageView);
    }

    public void clearMemoryCache() {

    }

}
