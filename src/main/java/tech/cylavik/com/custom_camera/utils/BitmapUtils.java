/*
 * Helpers that save, measure, rotate, scale and sample-decode bitmaps, and register saved images
 * with the system gallery. The rotate, zoomImg and compress methods recycle the bitmap they are
 * given on every path that produces a new one or writes a file, so callers must drop their
 * reference to the input. The efficientScaleImg overloads share getInSampleSize: they decode
 * bounds first, pick a power-of-two sample size, then decode for real. isCanRotation and
 * isCanRotationByBytes rely on the dimension readers to estimate whether a full decode plus a
 * rotated copy fits in memory.
 */
package tech.cylavik.com.custom_camera.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap工具类
 */
public class BitmapUtils {

    /**
     * 保存bitmap位图
     *
     * @param bitmap
     * @param quality 质量 值越大质量越高
     * @param file
     * @return 压缩成功返回保存图片的绝对路径，压缩失败返回null
     */
    public static String compress(Bitmap bitmap, int quality, File file) {
        // Returns an empty string, not null, when there is no bitmap, whether or not a file
        // exists at the target path.
        if (bitmap == null) {
            return "";
        }
        // Success yields this absolute path; a failed compress or an IOException falls through to
        // return null.
        String destFile = file.getAbsolutePath();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            boolean isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            if (isSuccess) {
                return destFile;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bitmap != null) {
                // Recycled whether or not the write succeeded, so the caller's bitmap is unusable
                // after this call.
                bitmap.recycle();
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    /**
     * 获取图片的宽度和高度
     *
     * @param path
     * @return
     */
    public static int[] getBitmapWidthHeight(String path) {
        // Returns {0, 0} when the path is not an existing regular file, which isCanRotation treats
        // as "cannot rotate".
        int wh[] = new int[2];
        if (!FileUtils.isFileExist(path)) {
            return wh;
        }
        BitmapFactory.Options option = new BitmapFactory.Options();
        // Bounds-only decode fills outWidth/outHeight without allocating pixels, so this is cheap
        // even for large photos.
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, option);
        wh[0] = option.outWidth;
        wh[1] = option.outHeight;
        return wh;
    }

    public static int[] getBitmapWidthHeightByBytes(byte[] bitmapBytes) {
        int wh[] = new int[2];
        // A null array gives {0, 0}, so isCanRotationByBytes returns false for it.
        if (bitmapBytes == null) {
            return wh;
        }
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length, option);
        wh[0] = option.outWidth;
        wh[1] = option.outHeight;
        return wh;
    }

    /**
     * 通知系统相册刷新
     */
    public static void notifySystemAlbum(Context context, String path, String fileName) {
        // Nothing happens unless context is non-null, both strings are non-empty and the file
        // exists.
        if (null == context) {
            return;
        }
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(fileName)) {
            File file = new File(path);
            if (!file.exists()) {
                return;
            }
            try {
                //保存图片到系统相册,使其在手机系统相册中可见
                MediaStore.Images.Media.insertImage(context.getContentResolver(), path, fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // The scan broadcast is sent even when insertImage threw FileNotFoundException, since
            // that exception is only logged.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            context.sendBroadcast(intent);
        }
    }

    public static Bitmap rotate(Bitmap bitmap, int degree) {
        if (bitmap == null) {
            return null;
        }
        if (degree == 0) {
            // Degree 0 returns the same instance unrecycled; any other degree returns a new bitmap
            // and recycles the input.
            return bitmap;
        }
        Bitmap bm = null;
        Matrix m = new Matrix();
        m.setRotate(degree);
        bm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);
        bitmap.recycle();
        return bm;
    }

    /**
     * 缩放图片
     *
     * @param bitmap
     * @param wcapWitdh
     * @param wcapHeight
     * @return
     */
    public static Bitmap zoomImg(Bitmap bitmap, int wcapWitdh, int wcapHeight) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int newWidth = wcapWitdh;
        int newHeight = wcapHeight;
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // Keeps the larger of the two ratios so neither side ends below its target; e.g. 4000x3000
        // into 1000x1000 gives 0.25 vs 0.333, so 0.333 and the result is about 1333x1000.
        if (scaleHeight > scaleWidth) {
            scaleWidth = scaleHeight;
        }
        // A ratio of 1 or more means the image is already no larger than needed; it is returned
        // unchanged and never enlarged.
        if (scaleWidth >= 1) {
            return bitmap;
        }
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,
                true);
        bitmap.recycle();
        return newbm;
    }

    /**
     * 高效压缩图片
     *
     * @param context
     * @param id
     * @param width   原图显示的宽度
     * @param height  原图显示的高度
     * @return
     */
    public static Bitmap efficientScaleImg(Context context, int id, int width, int height) {
        if (context == null || context.getResources().getDrawable(id) == null) {
            return null;
        }
        Bitmap bitmapResult = null;
        // A zero or negative target size skips decoding entirely and the method returns null.
        if (height > 0 && width > 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(context.getResources(), id, options);
            // outWidth/outHeight from the bounds pass must be read here, before inJustDecodeBounds
            // is cleared for the real decode.
            options.inSampleSize = getInSampleSize(options, width, height);
            options.inJustDecodeBounds = false;
            options.inInputShareable = true;
            options.inPurgeable = true;
            try {
                bitmapResult = BitmapFactory.decodeResource(context.getResources(), id, options);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmapResult;
    }

    public static Bitmap efficientScaleImg(String path, int width, int height) {
        if (TextUtils.isEmpty(path) || !FileUtils.isFileExist(path)) {
            return null;
        }
        Bitmap bitmapResult = null;
        // Same two-pass decode as the resource overload; a non-positive width or height returns
        // null.
        if (height > 0 && width > 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = getInSampleSize(options, width, height);
            options.inJustDecodeBounds = false;
            options.inInputShareable = true;
            options.inPurgeable = true;
            try {
                bitmapResult = BitmapFactory.decodeFile(path, options);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmapResult;
    }

    private static int getInSampleSize(BitmapFactory.Options options, int requestWidth,
                                       int requestHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Only sizes larger than requested are reduced; smaller images keep a sample size of 1.
        if (height > requestHeight || width > requestWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Doubles while both halved sides stay above the request; e.g. 4000x3000 requesting
            // 1000x750: halves 2000x1500 pass at 1 and become 2, then 2000/2 = 1000 is not above
            // 1000, so 2 is returned.
            while ((halfHeight / inSampleSize) > requestHeight
                    && (halfWidth / inSampleSize) > requestWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * 是否能够进行旋转处理否则会OOM
     *
     * @param imgPath
     * @return
     */
    public static boolean isCanRotation(String imgPath) {
        int wh[] = BitmapUtils.getBitmapWidthHeight(imgPath);
        int width = wh[0];
        int height = wh[1];
        if (width != 0 && height != 0) {
            // Estimated decoded size in MB at 4 bytes per pixel; 4000x3000 gives about 45.8 MB.
            double bitmapSize = width * height * 4 / 1024.0 / 1024.0;
            double ramSize = (Runtime.getRuntime().maxMemory()
                    - Runtime.getRuntime().totalMemory()
                    - Runtime.getRuntime().freeMemory()) / 1024.0 / 1024.0;
            // Doubled to cover the decoded source plus its rotated copy; e.g. 45.8 MB needs more
            // than 91.6 MB from the memory figure.
            return bitmapSize * 2 < ramSize;
        }
        return false;
    }

    /**
     * 通过比特流判断图片是否能够进行旋转处理
     * @param bitmapBytes
     * @return
     */
    public static boolean isCanRotationByBytes(byte[] bitmapBytes) {
        int wh[] = BitmapUtils.getBitmapWidthHeightByBytes(bitmapBytes);
        int width = wh[0];
        int height = wh[1];
        // A zero from the dimension read, such as null bytes, skips the estimate and reports
        // false.
        if (width != 0 && height != 0) {
            double bitmapSize = width * height * 4 / 1024.0 / 1024.0;
            double ramSize = (Runtime.getRuntime().maxMemory()
                    - Runtime.getRuntime().totalMemory()
                    - Runtime.getRuntime().freeMemory()) / 1024.0 / 1024.0;
            return bitmapSize * 2 < ramSize;
        }
        return false;
    }
}
