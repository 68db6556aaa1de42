// Stand-in for the multi-image-selector library, which Maven Central doesn't serve, written from its callers in the app.
package me.nereo.multi_image_selector;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import me.nereo.multi_image_selector.widget.zoomview.GFImageView;

/**
 * Loads a local image file into the selector's image view.
 */
public interface GZImageLoader {

    /**
     * Shows the placeholder, then the file at path decoded to about width by height.
     */
    void displayImage(Context context, String path, GFImageView imageView, Drawable placeholder, int width, int height);

    /**
     * Decodes the file with BitmapFactory on the calling thread, sampled down to the requested size.
     */
    GZImageLoader DEFAULT = new GZImageLoader() {
        @Override
        public void displayImage(Context context, String path, GFImageView imageView, Drawable placeholder, int width, int height) {
            imageView.setImageDrawable(placeholder);
            if (path == null) {
                return;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sampleSize = 1;
            if (width > 0 && height > 0) {
                while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
                    sampleSize *= 2;
                }
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    };
}
