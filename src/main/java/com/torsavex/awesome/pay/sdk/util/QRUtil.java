/*
 * Builds square QR code bitmaps from a string with zxing and can stamp a logo in the centre. The
 * encoded bit matrix becomes black and white pixels through BarcodeEncoder, and overlayLogo then
 * draws onto that same bitmap.
 */
package com.torsavex.awesome.pay.sdk.util;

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

    /**
     * 利用谷歌的zxing 生成二维码
     *
     * @param url      二维码跳转的url 此处可以携带参数
     * @param qr_width 二维码的宽
     * @return
     */
    public static Bitmap createQrBitmap(String url, int qr_width) {
        return createQrBitmapWithLogo(url, qr_width, null, 0);

    }

    /**
     * 利用谷歌的zxing 生成二维码
     *
     * @param url      二维码跳转的url 此处可以携带参数
     * @param qr_width 二维码的宽
     * @param logo     二维码中间logo
     * @param padding  二维码留边边距
     * @return
     */
    public static Bitmap createQrBitmapWithLogo(String url, int qr_width, Bitmap logo, int padding) {

        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        Bitmap bitmap = null;
        try {
            //设置二维码白边大小
            Map<EncodeHintType, Object> hst = new HashMap();
            // Zero or negative padding becomes a margin of 0.
            hst.put(EncodeHintType.MARGIN, padding <= 0 ? 0 : padding);
            //配置参数
            BitMatrix bitMatrix = multiFormatWriter.encode(url, BarcodeFormat.QR_CODE, qr_width,
                    qr_width, hst);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            bitmap = barcodeEncoder.toBitmap(bitMatrix);
            if (logo != null && !logo.isRecycled()) {
                bitmap = overlayLogo(bitmap, logo);
            }
        } catch (Exception e) {
            // Any encoding or drawing failure is only printed and the method returns null, so
            // callers must handle a null bitmap.
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 在二维码中间添加Logo图案
     */
    private static Bitmap overlayLogo(Bitmap defaultBitmap, Bitmap logo) {
        Canvas canvas = new Canvas(defaultBitmap);
        int width = logo.getWidth();
        int height = logo.getHeight();
        Matrix matrix = new Matrix();
        // The logo is scaled to 60 by 60 pixels whatever its size; a 120x90 logo gets factors of
        // 0.5 and about 0.667.
        float scaleFactor = 60 / (width * 1f);
        matrix.postScale(scaleFactor, 60 / (height * 1f));
        Bitmap bmp = Bitmap.createBitmap(logo, 0, 0, width, height, matrix, false);
        // Centres a 60-pixel square. top reuses left because the code is qr_width square: a
        // 300-pixel code gives 120 for left and top and 180 for right and bottom.
        int left = defaultBitmap.getWidth() / 2 - 30;
        int top = left;
        int right = defaultBitmap.getWidth() / 2 + 30;
        int bottom = right;
        canvas.drawBitmap(bmp, null, new RectF(left, top, right, bottom), null);
        return defaultBitmap;
    }

}
