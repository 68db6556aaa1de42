/*
 * Converts Android Bitmap objects to PNG bytes and back with BitmapFactory. The instance methods
 * serialize and deserialize only wrap the two static helpers.
 */
package com.newland.me.serializer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class BitmapSerializer {

    /**
     * Null data returns null. Otherwise BitmapFactory decodes length bytes starting at offset, and
     * it returns null when those bytes are not a decodable image.
     */
    public static Bitmap decodeBitmap(byte[] data, int offset, int length) {
        return (data != null) ? BitmapFactory.decodeByteArray(data, offset, length) : null;
    }

    private static byte[] compressBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Anything that is not a Bitmap, including null, returns null instead of throwing.
     */
    public byte[] serialize(Object obj) throws Exception {
        if (obj instanceof Bitmap) {
            byte[] bitmapBytes = compressBitmap((Bitmap) obj);
            return bitmapBytes;
        }
        return null;
    }

    public Object deserialize(byte[] data, int offset, int len) throws Exception {
        return decodeBitmap(data, offset, len);
    }

}
