package com.chinaums.mposplugin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.chinaums.mposplugin.app.MyApplication;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;

/**
 * Pictures and files the pages make: the QR code of a bill, and the directory update packages are
 * downloaded to.
 */
public class ImageLoader2 {

    private ImageLoader2() {
    }

    /** Download directory with a trailing separator (under the app's files). */
    public static String getDownloadDir() {
        File dir = new File(MyApplication.getContext().getFilesDir(), "umsmpospi_download");
        return dir.getPath() + File.separator;
    }

    /**
     * A width x height QR code of text, black on white; logo (may be null) is drawn in the middle
     * at a fifth of the size. null when text is empty or cannot be encoded.
     */
    public static Bitmap createQrCode(String text, int width, int height, Bitmap logo) {
        if (text == null || text.length() == 0 || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logo != null) {
                int lw = width / 5;
                int lh = height / 5;
                Canvas canvas = new Canvas(bitmap);
                Rect dst = new Rect((width - lw) / 2, (height - lh) / 2, (width + lw) / 2, (height + lh) / 2);
                canvas.drawBitmap(logo, null, dst, null);
            }
            return bitmap;
        } catch (Exception e) {
            DebugLog.error("createQrCode failed", e);
            return null;
        }
    }
}
