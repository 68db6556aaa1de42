/*
 * Encodes a string as a square QR bitmap with ZXing's MultiFormatWriter and BarcodeEncoder, and
 * can draw a logo into its centre. encode is encodeWithLogo with no logo and zero margin. Any
 * exception during encoding is printed, and null is returned.
 */
package com.cylavik.im.paysdk.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.HashMap;
import java.util.Map;

public class QRUtil {

    public static Bitmap encode(String data, int size) {
        return encodeWithLogo(data, size, null, 0);
    }

    public static Bitmap encodeWithLogo(String data, int size, Bitmap logo, int border) {
        Bitmap bitmap = null;
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            Map<EncodeHintType, Integer> hints = new HashMap<>();
            // A negative border is clamped to 0. The MARGIN hint sets the quiet zone in modules,
            // inside the requested size.
            hints.put(EncodeHintType.MARGIN, border > 0 ? border : 0);
            BitMatrix bm = writer.encode(data, BarcodeFormat.QR_CODE, size, size, hints); // 设置二维码内容,格式,尺寸,边距
            BarcodeEncoder encoder = new BarcodeEncoder();
            bitmap = encoder.matrixToBitmap(bm); // BitMatrix类转换成Bitmap
            // A null or recycled logo is skipped, and the plain QR is returned.
            if (logo != null && !logo.isRecycled()) {
                bitmap = overlayLogo(bitmap, logo);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * The logo is scaled to a fixed 60x60 px and drawn onto the QR bitmap itself, which is then
     * returned. The bitmap is square, so half the width centres it on both axes; for size 300 the
     * rect spans 120 to 180.
     */
    private static Bitmap overlayLogo(Bitmap qr, Bitmap logo) {
        Canvas canvas = new Canvas(qr);
        // 取得二维码位图的宽度
        int qrwidth = qr.getWidth();
        // 将需要用的logo位图缩放到合适的大小
        final int logosize = 60;
        // 设置logo图的缩放比率
        int logowidth = logo.getWidth(), logoheight = logo.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(logosize / (float) logowidth, logosize / (float) logoheight);
        // new一个Bitmap对象用于接收缩放图
        Bitmap resizeBmp = Bitmap.createBitmap(logo, 0, 0, logowidth, logoheight, matrix, false);
        int x = qrwidth / 2;
        canvas.drawBitmap(resizeBmp, null,
                new RectF(x - logosize / 2, x - logosize / 2,
                        x + logosize / 2, x + logosize / 2), null);
        return qr;
    }
}
