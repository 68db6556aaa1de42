/*
 * Loads an image URL into an ImageView through Glide, resized and center-cropped, with a drawable
 * shown while loading and on error.
 */
package paysdk.im.cylavik.com.baseimagelib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import paysdk.im.cylavik.com.baseimagelib.module.GlideApp;
import paysdk.im.cylavik.com.baseimagelib.util.Utils;

public final class ImageManager {

    private static ExecutorService executor = Executors.newCachedThreadPool();
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void loadImage(Context context, String url, ImageView image, Object tag) {
        // Defaults to a 100 by 100 request with iv_default_avatar as both placeholder and error
        // image.
        loadImage(context, url, image, 100, 100, R.drawable.iv_default_avatar, tag);
    }

    public static void loadImage(Context context, String url, ImageView image, int width, int height, @DrawableRes int defaultResource, Object tag) {

        // Nothing loads when Utils reports the context's activity as destroyed.
        if (Utils.isActivityDestroyed(context)) {
            return;
        }

        final String fUrl = Utils.resizeImageUrl(url, width, height);
        // override fixes the target size and sizeMultiplier scales it, so a 100 by 100 request
        // decodes at 60 by 60.
        GlideApp.with(context).loadString(fUrl).diskCacheStrategy(DiskCacheStrategy.d).placeholder(defaultResource)
                .dontAnimate().error(defaultResource).override(width, height).centerCrop().priority(Priority.NORMAL).sizeMultiplier(0.6f)
                .dontAnimate().a(image);
        if (tag != null) {
            // The tag is stored under its own id key, leaving the view's plain tag free.
            image.setTag(R.id.tag_avater_image, tag);
        }
    }

}
