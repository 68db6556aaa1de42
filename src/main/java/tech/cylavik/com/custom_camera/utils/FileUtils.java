/*
 * File helpers for the camera flow: building timestamped JPEG targets, checking paths, deleting
 * temp uploads, and writing captured JPEG bytes. writeBitmapToFile consults
 * BitmapUtils.isCanRotationByBytes before any decode; if memory allows, it stages the bytes in a
 * temp file so getBitmapDegree can read them and rotates the image when that is non-zero,
 * otherwise it writes the bytes as they are.
 */
package tech.cylavik.com.custom_camera.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class FileUtils {
    /**
     * 检查文件列表是否合法
     *
     * @param filePathList 文件列表
     * @return boolean 文件列表存在且大小不为空，返回true，否则返回false
     */
    public static boolean checkIsLegalFilePath(List<String> filePathList) {
        return filePathList != null && filePathList.size() != 0;
    }


    /**
     * 生成一个缓存的文件
     *
     * @param context
     * @return
     */
    public static File createTmpFile(Context context) {
        // With external storage mounted the file goes under gz_img/pictures on it; otherwise it
        // goes under the app cache dir.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            String path = String.valueOf(Environment.getExternalStorageDirectory());
            String savePath = path + "/gz_img/pictures";

            File pictures = new File(savePath);
            if (!pictures.exists()) {
                 pictures.mkdirs();
            }
            SimpleDateFormat timeStampFormat = new SimpleDateFormat(
                    "yyyyMMdd_HHmmss", Locale.CHINA);
            // Names have one-second resolution, so two calls within the same second return the
            // same file.
            String filename = timeStampFormat.format(new Date());
            return new File(pictures, filename + ".jpg");
        } else {
            File cacheDir = context.getCacheDir();
            final String cameraPath = "Camera/IMG";
            SimpleDateFormat timeStampFormat = new SimpleDateFormat(
                    "yyyyMMdd_HHmmss", Locale.CHINA);
            // The prefix holds a slash, so the file lands in a Camera subfolder of the cache dir,
            // which is created here if missing.
            String filename = cameraPath + timeStampFormat.format(new Date());
            File tmpFile = new File(cacheDir, filename + ".jpg");
            tmpFile.getParentFile().mkdirs();
            return tmpFile;
        }
    }

    /**
     * 删除文件
     *
     * @param filePathList 要删除的文件列表
     */
    public static void deleteTempFiles(final List<String> filePathList) {
        // A null list throws; only files directly inside the uploadImages temp directory are
        // deleted, others are left alone.
        String dir = Environment.getExternalStorageDirectory().getAbsoluteFile().getPath() + "/uploadImages";
        Iterator iterator = filePathList.iterator();
        while (iterator.hasNext()) {
            String filePath = (String) iterator.next();
            File file = new File(filePath);
            if (dir.equals(file.getAbsoluteFile().getParent())) {
                try {
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean isExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isFileExist(String path) {
        // Unlike isExist, a directory at the path returns false here.
        return !TextUtils.isEmpty(path)
                && new File(path).exists() && new File(path).isFile();
    }

    /**
     * 是否是合法的图片文件
     * @param pathName 文件路径
     * @return true 是合法的图片文件
     */
    public static boolean isImage(String pathName) {
        if(TextUtils.isEmpty(pathName)){
            return false;
        }
        // Decodes the whole image to decide, so this costs a full decode, not just a header read.
        Drawable d = Drawable.createFromPath(pathName);
        if (d != null) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 将图片写入到磁盘
     *
     * @param img
     * @param file
     */
    public static void writeBitmapToFile(byte[] img,File file) throws Exception{
        // Images judged too large to decode and rotate are written raw, keeping whatever
        // orientation tag they carry.
        if(BitmapUtils.isCanRotationByBytes(img)){
            File parent = file.getParentFile();
            String parentAP = parent.getAbsolutePath();
            String tmp_name = System.currentTimeMillis() + ".jpg";
            // The temp file sits beside the target with a millisecond-based name so the degree can
            // be read from a real path.
            File tmpFile = new File(parentAP,tmp_name);
            try{
                FileOutputStream fos = new FileOutputStream(tmpFile);
                fos.write(img);
                fos.close();
                if(ExifInterfaceCompat.getBitmapDegree(tmpFile.getAbsolutePath()) == 0){
                    writeBytesToFile(img,file);
                }else{
                    // Decodes, rotates and re-encodes at quality 100; both compress and rotate
                    // recycle their inputs.
                    BitmapUtils.compress(
                            BitmapUtils.rotate(BitmapFactory.decodeByteArray(img, 0, img.length), ExifInterfaceCompat.getBitmapDegree(tmpFile.getAbsolutePath())),
                            100, file);
                }
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                try{
                    // Runs after either branch or an error, so the staging file never outlives
                    // this call.
                    tmpFile.delete();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }else{
            writeBytesToFile(img,file);
        }
    }

    /**
     * 将二进制流写入文件
     * @param img
     * @param file
     */
    public static void writeBytesToFile(byte[] img,File file){
        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(img);
            fos.close();
        } catch (Exception e) {
           // Write errors are only logged, so callers cannot tell whether the file was written.
           e.printStackTrace();
        }
    }
}
