/*
 * Static bitmap helpers for the camera: reading image bounds, estimating whether a full decode
 * fits in the heap, two-pass sampled decoding from a resource or a file path, rotation, JPEG
 * saving and publishing a saved file to the media gallery. rotateBitmap and saveBitmap recycle the
 * bitmap handed to them, so the caller gives up that bitmap and must not reuse it.
 * FileUtils.saveJpegWithRotation chains hasEnoughMemory, rotateBitmap and saveBitmap in that
 * order.
 */
package com.torsavex.awesome.camera.utils;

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

public class BitmapUtils {


    /**
     * Returns silently on a null context, an empty path or title, or a missing file; a
     * FileNotFoundException from insertImage is only logged, and the media scan broadcast for the
     * original file is still sent.
     */
    public static void saveImageToGallery(Context context,String fileName,String title){
        if(context==null)
            return ;
        if(TextUtils.isEmpty(fileName)||TextUtils.isEmpty(title))
            return ;
        File imageFile = new File(fileName);
        if(!imageFile.exists())
            return;
        try {
            //保存的相册地方
            MediaStore.Images.Media.insertImage(context.getContentResolver(), fileName, title, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(imageFile));
        context.sendBroadcast(intent);
    }

    /**
     * A bounds-only decode fills outWidth and outHeight without allocating pixels; null input
     * returns {0, 0}.
     */
    public static int[] getImageSize(byte[] bytes){
        int[] wh = new int[2];
        if (null != bytes){
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes,0, bytes.length,opt);
            wh[0] = opt.outWidth;
            wh[1] = opt.outHeight;
        }
        return wh;
    }

    /**
     * Returns false whenever either dimension is zero, which includes null input.
     */
    public static boolean hasEnoughMemory(byte[] bytes){
        boolean memoryEnough = false;
        int[] wh = BitmapUtils.getImageSize(bytes);
        int width = wh[0];
        int height = wh[1];
        if (0!= width && 0!=height){
            // Estimate is ARGB_8888 (4 bytes per pixel) doubled, e.g. 4000x3000 gives about 45.8
            // MB x2 = 91.6 MB, compared with the megabyte value of maxMemory minus the used heap
            // (totalMemory minus freeMemory).
            memoryEnough = ((double)(width * height * 4)/1024/1024*2) < ((double)(Runtime.getRuntime().maxMemory() - (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()))/1024/1024);
        }
        return memoryEnough;
    }


    /**
     * Returns the absolute path when JPEG compression succeeds, null when compress returns false
     * or an IOException occurs, and an empty string for a null bitmap; on every non-null path the
     * finally block recycles the bitmap.
     */
    public static String saveBitmap(final Bitmap bitmap, final int quality, final File destFile) {
        FileOutputStream out = null;
        if (bitmap == null) {
            return "";
        }
        String path = destFile.getAbsolutePath();
        try {
            out = new FileOutputStream(destFile);
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                return path;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bitmap != null) {
                bitmap.recycle();
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    /**
     * A zero degree returns src itself without recycling it; any other value builds a rotated copy
     * and recycles src, so only the returned bitmap may be used afterwards.
     */
    public static Bitmap rotateBitmap(final Bitmap src, final int degree) {
        if (src == null)
            return null;
        if (degree == 0)
            return src;
        Matrix matrix = new Matrix();
        matrix.setRotate(degree);
        Bitmap result = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, false);
        src.recycle();
        return result;
    }


    /**
     * The first pass reads only the bounds, and the second decodes with the power-of-two sample
     * size from calculateInSampleSize; returns null for a null context, a missing drawable,
     * non-positive requested sizes or a decode exception.
     */
    public static Bitmap decodeSampledResource(Context context, int resId, int reqWidth, int reqHeight) {

        if (context == null || context.getResources().getDrawable(resId) == null)
            return null;

        Bitmap bitmap = null;
        // 宽度、高度小于等于0的情况下，不处理
        if (reqHeight <= 0 || reqWidth <= 0)
            return bitmap;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth,
                reqHeight);
        options.inJustDecodeBounds = false;

        options.inInputShareable = true;
        options.inPurgeable = true;
        try {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }


    /**
     * Same two-pass decode as decodeSampledResource, but returns null unless the path names an
     * existing regular file.
     */
    public static Bitmap decodeSampledFile(String pathName, int reqWidth, int reqHeight) {

        Bitmap bitmap = null;
        if (TextUtils.isEmpty(pathName) || !FileUtils.isRegularFile(pathName))
            return bitmap;
        // 宽度、高度小于等于0的情况下，不处理
        if (reqHeight <= 0 || reqWidth <= 0)
            return bitmap;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth,
                reqHeight);
        options.inJustDecodeBounds = false;

        options.inInputShareable = true;
        options.inPurgeable = true;
        try {
            bitmap = BitmapFactory.decodeFile(pathName, options);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Returns 1 when neither side exceeds the request, otherwise doubles while both halved sides
     * divided by the size still exceed it. Example: 4000x3000 with a request of 1000x750 gives
     * halves 2000 and 1500; 1500/1 > 750 and 2000/1 > 1000, so the size becomes 2; then 1500/2 =
     * 750 is not above 750, so 2 is returned and the decode is 2000x1500.
     */
    private static int calculateInSampleSize(final BitmapFactory.Options options, final int reqWidth,
                                             final int reqHeight) {
        int inSampleSize = 1;

        final int height = options.outHeight;
        final int width = options.outWidth;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
