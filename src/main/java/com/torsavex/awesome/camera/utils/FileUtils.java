/*
 * File helpers for the camera: choosing a timestamped image path, checking paths, and writing
 * captured JPEG bytes so the saved image comes out upright when memory allows.
 * saveJpegWithRotation relies on BitmapUtils for the memory estimate, rotation and re-encoding,
 * and on ExifInterfaceCompat to read the rotation from a temporary copy of the bytes.
 */
package com.torsavex.awesome.camera.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {


    /**
     * Names are timestamped to the second, so two calls within the same second return the same
     * file; the app's external files directory is used when external storage is mounted, and the
     * internal cache directory otherwise.
     */
    public static File createImageFile(Context context) {

        File imageFile;
        if(Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)){
            String path =   context.getExternalFilesDir(null).getAbsolutePath();
            File destDir = new File(path, "gz_img/pictures");
            if(!destDir.exists()){
                destDir.mkdirs();
            }
            String timeStamp =  new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            imageFile = new File(destDir, timeStamp + ".jpg");
        } else {
            File cacheDir = context.getCacheDir();
            // The fallback name contains a Camera subdirectory of the cache directory, which is
            // created here if missing.
            String timeStamp =   "Camera/IMG" +
                    new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            imageFile = new File(cacheDir, timeStamp + ".jpg");
            imageFile.getParentFile().mkdirs();
        }
        return imageFile;
    }



    public static boolean fileExists(final String filePath) {
        return !TextUtils.isEmpty(filePath) && new File(filePath).exists();
    }

    /**
     * 判断一个路径是否为常规文件
     * 判断文件是否存在，是否是常规文件
     *
     * @param filePath
     * @return 如果目标文件是一个常规文件则true，否则false
     */
    public static boolean isRegularFile(final String filePath) {
        boolean is_file = false;
        if (!TextUtils.isEmpty(filePath)) {
            File temp_file = new File(filePath);
            if (temp_file.exists() && temp_file.isFile()) {
                is_file = true;
            }
        }
        return is_file;
    }


    /**
     * Reads the rotation from a temporary file named by the current milliseconds in destFile's
     * directory, which the finally block deletes. A zero rotation writes the original bytes; any
     * other value decodes, rotates and re-encodes them as JPEG at quality 100. When the memory
     * estimate fails, the bytes are written unrotated. Exceptions inside the try are logged and
     * rethrown after deletion.
     */
    public static void saveJpegWithRotation(final byte[] jpeg, final File destFile) throws Exception {
        if (BitmapUtils.hasEnoughMemory(jpeg)) {
            String parentPath = destFile.getParentFile().getAbsolutePath();
            long time =  System.currentTimeMillis();
            File tempFile = new File(parentPath, time+".jpg");
            try {
                FileOutputStream out = new FileOutputStream(tempFile);
                out.write(jpeg);
                out.close();

                int degree = ExifInterfaceCompat.getRotationDegrees(tempFile.getAbsolutePath());

                if (degree == 0) {
                    writeBytesToFile(jpeg, destFile);
                } else {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
                    bitmap = BitmapUtils.rotateBitmap(bitmap, ExifInterfaceCompat.getRotationDegrees(tempFile.getAbsolutePath()));
                    BitmapUtils.saveBitmap(bitmap, 100, destFile);
                }
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            } finally {
                try {
                    tempFile.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            writeBytesToFile(jpeg, destFile);
        }
    }


    /**
     * Failures are only logged, so callers such as saveJpegWithRotation get no exception from a
     * failed write.
     */
    public static void writeBytesToFile(final byte[] data, final File destFile){
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(destFile);
            fileOutputStream.write(data);
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
