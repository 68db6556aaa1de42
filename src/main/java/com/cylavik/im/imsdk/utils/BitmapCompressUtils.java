/*
 * Turns image files, bitmaps and views into smaller bitmaps, encoded bytes or saved JPEG
 * thumbnails. The path-based flow in comPress2Byte decodes a file with a sample size and the
 * RGB_565 config. It then rescales the result to an area of about 1000 pixels and encodes it as
 * PNG or JPEG. The other helpers each do one step: re-encode and decode, matrix scale, resize, or
 * quality search. saveThumbPath decodes bytes and hands the bitmap to saveBitmap, which writes it
 * under the directory from getThumbPath. The class keeps no state besides its single lazily
 * created instance.
 */
package com.cylavik.im.imsdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;

import com.cylavik.im.ui.base.util.RxPermissionUtils;
import com.tencent.mars.xlog.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapCompressUtils {
    private static final String TAG = "BitmapCompressUtils";
    public static final int THUMB_BITMAP_BYTES = 2000;

    /**
     * Holder is loaded only when getInstance first runs, and class initialisation in the JVM is
     * thread-safe, so exactly one instance is built without any locking.
     */
    private static class Holder{
        private static final BitmapCompressUtils sInstance = new BitmapCompressUtils();
    }

    private BitmapCompressUtils(){

    }

    public static BitmapCompressUtils getInstance(){
        return Holder.sInstance;
    }

    /**
     * 图片质量压缩
     * 图片大小与图片像素大小无关，但是与最终保存编码格式有关，JPEG,PNG与WEBP
     * 图片大小与图片质量有关
     * 质量转换是针对于解码后的bitmap图片来的
     * @return
     */
    public byte[] comPress2Byte(String path){
        // A null path returns null at once; every later failure also leaves result null, because
        // the catch below swallows it.
        if(path == null){
            return null;
        }

        byte[] result = null;
        try{
            // A sample size of 4 divides each dimension by 4, so a 4000x3000 file decodes to
            // 1000x750. If decoding fails, temp is null, the next line throws, and the method
            // returns null.
            Bitmap temp = getBitmap(path, 4);

            // Width and height are chosen so that width times height is about 1000 while the
            // aspect ratio is kept. For 1000x750, getWidth gives sqrt(1000*1.333) = 36, and height
            // is 36*0.75 = 27.
            int width = getWidth(temp.getWidth(), temp.getHeight());
            int height = (int)(width * ((double)temp.getHeight() / (double)temp.getWidth()));
            // The branch depends only on the exact suffixes ".png" and ".PNG"; any other ending,
            // including mixed case, is encoded as JPEG.
            if (path.endsWith(".png") || path.endsWith(".PNG")) {
                Bitmap bitmap = getBitmapByScaleSize(temp, width, height);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument of 100 has no effect here; the size
                // comes only from the reduced dimensions.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                result = byteArrayOutputStream.toByteArray();
                // The logged value is the in-memory pixel size of the bitmap, not the length of
                // the encoded bytes in result.
                Log.i(TAG, "图片大小：" + bitmap.getByteCount());
            } else {
                Bitmap bitmap = getBitmapByScaleSize(temp, width, height);

                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                result = byteArrayOutputStream.toByteArray();
                Log.i(TAG, "图片大小：" + bitmap.getByteCount());
            }

            Log.i(TAG, "图片宽：" + width);
            Log.i(TAG, "图片高：" + height);
        }catch (Exception e){
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }

        return result;
    }

    public int getWidth(double oriWidth, double oriHeight){
        // The result is sqrt(1000 * aspect), truncated to an int. Paired with a height of width
        // divided by aspect, this keeps the area near 1000 pixels. A zero oriHeight gives
        // Infinity, and the int cast turns that into Integer.MAX_VALUE.
        return (int)Math.sqrt(1000 * (oriWidth / oriHeight));
    }

    public int getHeight(double oriWidth, double oriHeight){
        return (int)Math.sqrt(1000 * (oriHeight / oriWidth));
    }

    /**
     * sampleSize越大，压缩越效果越明显
     * @param bitmap
     * @param sampleSize
     * @return
     */
    public Bitmap getBitmap(Bitmap bitmap, int sampleSize){
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inSampleSize = sampleSize;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The bitmap is JPEG-encoded at full quality so that BitmapFactory can apply inSampleSize
        // while decoding the bytes. Any alpha channel is lost in this round trip.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] result = byteArrayOutputStream.toByteArray();
        Bitmap temp = BitmapFactory.decodeByteArray(result, 0, result.length, op);
        Log.i(TAG, "图片大小：" + temp.getByteCount());
        return temp;
    }

    /**
     * 通过压缩质量压缩bitmap
     * 适用图片格式：JPEG与WEBP，只能作用于本地网关，若需要传至服务器也是一样没变化
     * @param bitmap 原 bitmap
     * @param quality 压缩质量
     */
    public Bitmap compressByQuality(Bitmap bitmap,
                                    int quality){
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
        byte[] result = byteArrayOutputStream.toByteArray();
        Bitmap temp = BitmapFactory.decodeByteArray(result, 0, result.length);
        Log.i(TAG, "图片大小compressByQuality：" + temp.getByteCount());
        return temp;
    }

    /**
     * 通过压缩质量压缩bitmap
     * 适用图片格式：JPEG与WEBP，只能作用于本地网关，若需要传至服务器也是一样没变化
     * @param bitmap 原 bitmap
     * @param maxByteCount 压缩后的最大字节数
     */
    public Bitmap compressByQuality(Bitmap bitmap,
                                    long maxByteCount) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
        // The loop re-encodes in steps of 5, from 100 through 95, 90 and so on, until the output
        // fits maxByteCount or the quality reaches 0. For example, if 100 gives 120000 bytes
        // against a limit of 50000, the next try is 95.
        while (byteArrayOutputStream.toByteArray().length > maxByteCount && quality > 0) {
            byteArrayOutputStream.reset();
            // The decrement happens inside the argument, so each pass encodes at the lowered
            // quality. reset() keeps earlier attempts from piling up in the stream.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality -= 5, byteArrayOutputStream);
        }
        if(quality < 0){
            return null;
        }
        byte[] result = byteArrayOutputStream.toByteArray();
        return BitmapFactory.decodeByteArray(result, 0, result.length);
    }

    /**
     * 通过压缩格式压缩
     * 适用于jpeg,webp
     * @param bitmap
     * @param quality
     * @return
     */
    public Bitmap compressByFormat(Bitmap bitmap, int quality){
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] result = byteArrayOutputStream.toByteArray();
        Bitmap temp = BitmapFactory.decodeByteArray(result, 0, result.length);
        Log.i(TAG, "图片大小compressByFormat：" + temp.getByteCount());
        return temp;
    }

    /**
     * 按缩放比例缩放图片
     * 适用于jpeg，webp，png
     * @param bitmap
     * @param sx
     * @param sy
     * @return
     */
    public Bitmap getBitmapBySize(Bitmap bitmap, float sx, float sy){
        Matrix matrix = new Matrix();
        // 长和宽放大缩小的比例
        matrix.postScale(sx, sy);
        // The matrix scales the full source rectangle. A factor of 0.5 on both axes halves each
        // side and quarters the pixel count. With filter set to false, no smoothing is applied.
        Bitmap temp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        Log.i(TAG, "图片大小getBitmapBySize：" + temp.getByteCount());
        return temp;
    }

    /**
     * 按指定的像素格式解码文件
     * @param path
     * @param preferredConfig
     * @return
     */
    public Bitmap getBitmapByFormatConfig(String path, Bitmap.Config preferredConfig){
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inPreferredConfig = preferredConfig;
        Bitmap bitmap = BitmapFactory.decodeFile(path, op);
        Log.i(TAG, "图片大小：" + bitmap.getByteCount());
        return bitmap;
    }

    /**
     * 通过重置尺寸来压缩图片
     * 适用的格式JPEG, WEBP, PNG
     * @param bitmap
     * @param desWidth
     * @param desHeight
     * @return
     */
    public Bitmap getBitmapByScaleSize(Bitmap bitmap, int desWidth, int desHeight){
        // Unlike getBitmapBySize, this takes target pixel sizes rather than factors, and filtering
        // is on for smoother output. The caller must keep the aspect ratio itself.
        Bitmap temp = Bitmap.createScaledBitmap(bitmap, desWidth, desHeight, true);
        Log.i(TAG, "图片大小getBitmapByScaleSize：" + temp.getByteCount());
        return temp;
    }

    /**
     * 通过转换图片格式来压缩图片
     * 适用格式JPEG, WEBP, PNG
     * @param bitmap
     * @param format
     * @return
     */
    public Bitmap getBitmapByFormat(Bitmap bitmap, Bitmap.CompressFormat format){
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality 100 is used for every format. The result is decoded straight back, so the caller
        // gets a bitmap carrying the chosen format's losses, not the encoded bytes.
        bitmap.compress(format, 100, byteArrayOutputStream);
        byte[] result = byteArrayOutputStream.toByteArray();
        Bitmap temp = BitmapFactory.decodeByteArray(result, 0, result.length);
        Log.i(TAG, "图片大小：" + temp.getByteCount());
        return temp;
    }

    /**
     * 通过采样率缩小图片，宽高比不变
     * 使用RGB_565解码，相比ARGB_8888占用内存更少
     * @param path
     * @param sampleSize
     * @return
     */
    public Bitmap getBitmap(String path, int sampleSize){
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true; //true只是拿宽高
        // With inJustDecodeBounds set, this pass fills in only outWidth and outHeight without
        // allocating pixels. The flag must be cleared before the second decode, which returns the
        // bitmap.
        BitmapFactory.decodeFile(path, op);

        // RGB_565 takes 2 bytes per pixel against 4 for ARGB_8888, so a 1000x750 decode needs
        // 1,500,000 bytes instead of 3,000,000, at the cost of alpha.
        op.inPreferredConfig = Bitmap.Config.RGB_565;
        op.inSampleSize = sampleSize;
        op.inJustDecodeBounds = false;
        Bitmap mBitamp = BitmapFactory.decodeFile(path, op);
        Log.i(TAG, "图片大小getBitmap：" + mBitamp.getByteCount());
        return mBitamp;
    }

    /**
     * 直接原大小
     * @param path
     * @return
     */
    public Bitmap getBitmap(String path){
        // This decodes at full size with default options and returns null if the file cannot be
        // decoded.
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 将自定义View转换为bitmap
     * @param container
     * @return
     */
    public Bitmap view2Bitmap(View container) {
        if(container == null){
            return null;
        }
        // The bitmap takes the view's current laid-out size. A view that has not been measured yet
        // has a width or height of 0, and Bitmap.createBitmap rejects that with an exception.
        Bitmap b = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888) ;
        Canvas canvas = new Canvas(b);
        final Drawable drawable = container.getBackground();
        if(drawable != null){
            drawable.draw(canvas);
        }else{
            // Without a background drawable the canvas is filled white, so areas the view does not
            // paint come out white rather than transparent.
            canvas.drawColor(Color.WHITE);
        }
        // The view is drawn after the background fill, so its content sits on top of it.
        container.draw(canvas);
        return b;
    }

    /**
     * 保存缩略图
     */
    public String saveThumbPath(byte[] bytes, String fileName){
        String thumbPath = "";
        try{
            // Null or empty bytes skip decoding, and "" is returned. Bytes that cannot be decoded
            // give a null bitmap, which saveBitmap also answers with "".
            if(bytes != null && bytes.length > 0){
                Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                thumbPath = saveBitmap(bmp, fileName);
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
        return thumbPath;
    }

    /**
     * 保存缩略图
     */
    public String saveBitmap(Bitmap b, String fileName){
        // Without storage permission nothing is written and "" is returned, before any argument is
        // checked.
        if(!RxPermissionUtils.getInstance().hasStoragePermission()) {
            return "";
        }
        String thumbPath = "";

        if(b == null || CommonUtils.getInstance().isNull(fileName)){
            return thumbPath;
        }

        String thumbDir = getThumbPath();
        File destDir = new File(thumbDir);
        // The whole directory chain is created on first use; later saves find it already there.
        if (!destDir.exists()) {
            destDir.mkdirs();
        }

        // A file with the same name in the thumbnail directory is overwritten. A name without an
        // extension gives no file name, and then no thumbnail is saved.
        String thumbName = CommonUtils.getInstance().getFileName(fileName);
        if (thumbName == null) {
            return thumbPath;
        }
        File tugaFile = new File(thumbDir + "/" + thumbName);

        FileOutputStream out;
        try {
            out = new FileOutputStream(tugaFile);
            // The thumbnail is always written as JPEG at quality 100, whatever extension the name
            // carries.
            b.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // The absolute path is set only after the write and close succeed; any I/O error
            // leaves thumbPath as "".
            thumbPath = tugaFile.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        } catch (IOException e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }

        return thumbPath;
    }

    public String getThumbPath(){
        // The path is built from the external storage root plus three fixed subdirectory names. It
        // is the same for every call.
        return Environment.getExternalStorageDirectory().getAbsolutePath()
              + "/" + "dealer" + "/" + "thumb" + "/" + "image";
    }
}
