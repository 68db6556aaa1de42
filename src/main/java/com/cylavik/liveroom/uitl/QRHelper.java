/*
 * Reads a QR code from an image file with ZXing. decodeFileAsync loads the file on a background
 * thread through loadSampledBitmap, which refuses very large images. It then hands the bitmap to
 * decodeBitmap and passes any decoded text to the listener.
 */
package com.cylavik.liveroom.uitl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.torsavex.galaxy.common.base.ThreadManager;
import com.oblalor.android.utils.DLog;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.mars.xlog.Log;

public class QRHelper {

    private static final String TAG = QRHelper.class.getSimpleName();
    public interface QRReadListener {
        /**
         * 二维码扫描结果
         *
         * @param result 扫描结果
         */
        void onResult(String result);
    }

    /**
     * Returns true at once, before decoding has run. The listener is called on the background
     * thread and only when a code is found, so a missing, oversized or unreadable image, or a
     * failed decode, gives no callback at all.
     */
    public static boolean decodeFileAsync(final String path, final QRReadListener listener) {
        ThreadManager.runInBackground(new Runnable() {
            public void run() {
                try {
                    Bitmap bit = loadSampledBitmap(path);
                    if (bit == null) {
                        return;
                    }
                    Result result = decodeBitmap(bit);
                    if (result != null && listener != null) {
                        listener.onResult(result.getText());
                    }
                    // Recycled only after decoding, because decodeBitmap reads its pixels.
                    bit.recycle();
                } catch (Exception e) {
                    DLog.print("图片读取扫描失败");
                }
            }
        });
        return true;
    }


    /**
     * 图像解析
     *
     * @param image 识别的图片
     * @return 识别识别结果
     */
    public static Result decodeBitmap(Bitmap image) {

        int width = image.getWidth();
        int height = image.getHeight();
        // Holds one ARGB int per pixel. For example, 1080 by 1920 needs 2,073,600 ints, about 8
        // MB.
        int[] pixels = new int[width * height];
        Result result = null;
        try {
            image.getPixels(pixels, 0, width, 0, 0, width, height);
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            BinaryBitmap bit = new BinaryBitmap(new HybridBinarizer(source));
            QRCodeReader reader = new QRCodeReader();
            // decode throws when no QR code is found or the code cannot be read, and those cases
            // return null.
            result = reader.decode(bit);
        } catch (FormatException e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        } catch (ChecksumException e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        } catch (NotFoundException e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");

        }
        System.gc();
        return result;
    }

    /**
     * 读取图片
     *
     * @param path 路径
     * @return 图片
     */
    public static Bitmap loadSampledBitmap(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass only reads the size, so a large image is rejected before any pixels are
        // allocated.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        // 像素过多的图片不解析
        if (opts.outWidth * opts.outHeight > (1920 * 2025)) {
            return null;
        }
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, opts);
    }
}
