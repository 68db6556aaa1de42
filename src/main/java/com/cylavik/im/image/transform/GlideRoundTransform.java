/*
 * Redraws a decoded bitmap for Glide as a same-sized bitmap with rounded corners, using a radius
 * given in dp and turned into pixels with the system display density when the object is built.
 * Glide calls transform, which hands the source to roundCorners. That method gets a target bitmap
 * from the pool, or allocates one, and paints the source through a shader into a rounded
 * rectangle. equals, hashCode and updateDiskCacheKey identify an instance by its pixel radius, so
 * Glide's memory and disk caches keep results for different radii apart.
 */
package com.cylavik.im.image.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;
import com.cylavik.im.image.util.Utils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {

    private static final byte[] cacheKeyBytes = ("com.bumptech.glide.load.resource.bitmap" + ".RoundedCorners").getBytes(CHARSET);
    private final float radius;

    public GlideRoundTransform(int dp) {
        super();
        // Radius in pixels, e.g. 8 dp at density 2.75 gives 22.0 px.
        radius = dp * Utils.getDensity();
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored, so the result always keeps the source's own
        // dimensions.
        return roundCorners(pool, toTransform);
    }

    private Bitmap roundCorners(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }

        // ARGB_4444 keeps an alpha channel, so the area outside the rounded rectangle stays
        // transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // Because the rectangle below matches the source bounds exactly, the shader maps source
        // pixels one to one, and CLAMP never has to extend edge pixels.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GlideRoundTransform) {
            GlideRoundTransform other = (GlideRoundTransform) o;
            // Exact float comparison of the pixel radius.
            return radius == other.radius;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes a fixed string's hash with the radius, so instances that are equal always give the
        // same hash.
        return Util.hashCode(("com.bumptech.glide.load.resource.bitmap" + ".RoundedCorners").hashCode(), Util.hashCode(radius));
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(cacheKeyBytes);

        // Writes the radius truncated to a 4-byte big-endian int, so 10.5 px and 10.9 px both add
        // the bytes for 10 to the disk key.
        byte[] radiusData = ByteBuffer.allocate(4).putInt((int) radius).array();
        messageDigest.update(radiusData);
    }
}
