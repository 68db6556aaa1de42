/*
 * Compresses a list of image paths into JPEG files under a "compress" directory, with the whole
 * batch succeeding or failing together. Each supported image is measured, decoded at a
 * power-of-two reduced size chosen by its orientation, and written out, while unsupported paths
 * pass through unchanged. If any path is missing or any image fails, the outputs already written
 * are deleted and null is returned. With monitoring on, decode and write failures are reported
 * through MonitorRequest together with memory and storage details.
 */
package com.torsavex.awesome.file.compress.image;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Debug;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.torsavex.awesome.file.compress.util.FileHelper;
import com.torsavex.awesome.network.MonitorRequest;
import com.torsavex.awesome.utils.CollectionUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 提供图片的压缩功能
 */
public class ImageCompressor implements InterfImageCompress {
    private static final String TAG = ImageCompressor.class.getSimpleName();

    /**
     * Target bounds as {long side, short side}. Landscape images use them as width by height, and
     * portrait images use them swapped.
     */
    public static final int[] DEFAULT_SIZE = new int[]{1280, 960};
    /**
     * When false, failures are only printed and never reported. The one-argument constructor uses
     * false.
     */
    private boolean monitor = false;
    private File compressDir;
    private Context context;

    /**
     * 用于判断是否强制压缩不支持的图片类型
     */
    private boolean forceCompress = false;

    public ImageCompressor(Context context, boolean monitor) {
        this.context = context;
        this.monitor = monitor;
        compressDir = FileHelper.getDirectory(context, "compress");
    }

    public ImageCompressor(Context context) {
        this(context, false);
    }

    /**
     * The suffix checks are case-sensitive, so "a.JPG" counts as unsupported and comes back
     * unchanged from compressFile unless forceCompress is true.
     */
    public boolean isSupported(String imgPath) {
        return imgPath.endsWith(".jpg") || imgPath.endsWith(".jpeg") || imgPath.endsWith(".png")
                || forceCompress;
    }

    @Override
    public List<String> compress(List<String> imgPaths) {
        // Uses the 1280x960 bounds and JPEG quality 80.
        return compress(imgPaths, DEFAULT_SIZE, 80);
    }

    public List<String> compress(List<String> imgPaths, int[] size, int quality) {
        // An input that CollectionUtil.isEmpty reports as empty returns null, not an empty list.
        if (CollectionUtil.isEmpty(imgPaths)) {
            return null;
        }


        List<String> compressImgPaths = new ArrayList<>();
        for (String imgPath : imgPaths) {

            File file = new File(imgPath);
            // A missing path or a directory aborts the whole batch, and any files already produced
            // for earlier paths are deleted first.
            if (!file.exists() || !file.isFile()) {
                Log.e(TAG, "Compress image file not exist failed");
                deleteFiles(compressImgPaths);
                return null;
            }

            // An unsupported path comes back unchanged and goes into the result as is. Because it
            // lies outside compressDir, a later failure leaves it in place.
            String compressPath = compressFile(imgPath, true, size, quality);
            if (TextUtils.isEmpty(compressPath)) {
                deleteFiles(compressImgPaths);
                return null;
            }

            compressImgPaths.add(compressPath);
        }

        return compressImgPaths;
    }

    /**
     * With both bounds positive, a first decode reads only the dimensions to pick inSampleSize,
     * and a second decode loads the reduced bitmap. A zero or negative bound leaves the options
     * null, so the file decodes at full size.
     */
    public Bitmap decodeBitmap(String imgPath, int reqWidth, int reqHeight) {
        Bitmap bmp = null;

        // 获取图片的属性
        BitmapFactory.Options option = null;
        if (reqWidth > 0 && reqHeight > 0) {
            option = new BitmapFactory.Options();
            option.inJustDecodeBounds = true; // 只为了读取图片的宽高属性，而不再真正的加载图片
            // 读取图片的属性信息
            BitmapFactory.decodeFile(imgPath, option);
            option.inSampleSize = calculateInSampleSize(option, reqWidth, reqHeight);
            Log.e(TAG, "upload image compress photo sample size: " + option.inSampleSize);
            option.inJustDecodeBounds = false;
            option.inInputShareable = true;
            option.inPurgeable = true;
        }

        // An OutOfMemoryError is caught and null is returned, which compressFile treats as a
        // failure.
        try {
            bmp = BitmapFactory.decodeFile(imgPath, option);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            if (monitor) {
                MonitorRequest.getInstance().report(TAG, "compressPhotoFromFile", buildErrorInfo(imgPath, e));
            }
        }
        return bmp;
    }

    /**
     * Returns imgPath unchanged for unsupported files or when deleteOriginal is false. It returns
     * the new file's path on success, and null when decoding or writing fails.
     */
    private String compressFile(String imgPath, boolean deleteOriginal, int[] size, int quality) {
        if (!isSupported(imgPath) || !deleteOriginal) {
            return imgPath;
        }

        Object obj = new Object();
        // A fresh object's hash code plus the current millisecond keeps names distinct between
        // calls. The result has the form "<hash>_<millis>.<ext>", using the source file's
        // extension.
        String fileName = obj.hashCode() + "_" + System.currentTimeMillis() + "."
                + FileHelper.getExtension(imgPath);
        String compressImgPath = compressDir + File.separator + fileName;

        // 水平方向的图片，宽度是大于高度的
        Bitmap bmp;
        // For portrait images the bounds are swapped, so the short side, 960 by default, becomes
        // the required width. A size array with fewer than two entries falls back to 1280x960.
        if (isPortrait(imgPath)) {
            if (size != null && size.length > 1) {
                bmp = decodeBitmap(imgPath, size[1], size[0]);
            } else {
                bmp = decodeBitmap(imgPath, 960, 1280);
            }
        } else {
            if (size != null && size.length > 1) {
                bmp = decodeBitmap(imgPath, size[0], size[1]);
            } else {
                bmp = decodeBitmap(imgPath, 1280, 960);
            }
        }

        if (bmp == null) {
            return null;
        }

        File targetFile = new File(compressImgPath);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(targetFile);

            // A quality outside 0 to 100 falls back to 80, and the bitmap is encoded as JPEG
            // whatever the file's extension.
            if (quality < 0 || quality > 100) {
                quality = 80;
            }
            if (bmp.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                return compressImgPath;
            } else if (monitor) {
                MonitorRequest.getInstance().report(TAG, "Bitmap_compress", buildErrorInfo(compressImgPath, null));
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (monitor) {
                MonitorRequest.getInstance().report(TAG, "preHandle", buildErrorInfo(compressImgPath, e));
            }
        }finally {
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
     * Doubles the sample size while both half-dimensions, divided by it, still exceed the bounds.
     * For example, a 4000x3000 image against 1280x960 has halves 2000 and 1500. At 1 both exceed
     * the bounds, so the size becomes 2. At 2, 1500/2 = 750 is not above 960, so it stops at 2 and
     * the decoded bitmap is 2000x1500, still larger than the bounds. An image already within the
     * bounds keeps 1.
     */
    private int calculateInSampleSize(BitmapFactory.Options opts, int reqWidth, int reqHeight) {
        // 原始图片的宽、高
        final int height = opts.outHeight;
        final int width = opts.outWidth;
        // 图片实际缩放比例
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // 已知高宽，那我计算出高宽的一半
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize > reqHeight)// 不停的除以2倍，知道不大于您设置的高宽为止
                    && (halfWidth / inSampleSize > reqWidth)) {
                // 每次除以的inSampleSize变成原来的2倍
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Reads only the bounds, and a square image counts as portrait because the comparison is
     * height >= width.
     */
    public boolean isPortrait(String imgPath) {
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true; // 只为了读取图片的宽高属性，而不再真正的加载图片
        // 读取图片的属性信息
        BitmapFactory.decodeFile(imgPath, option);
        return option.outHeight >= option.outWidth;
    }

    /**
     * The exception's simple class name is added only when one is given. Memory and storage
     * details follow in every case.
     */
    private String buildErrorInfo(String filePath, Throwable e) {
        StringBuilder builder = new StringBuilder();
        builder.append("image_path: ").append(filePath);

        if (e != null) {
            builder.append(", exception: ").append(e.getClass().getSimpleName());
        }

        return builder.append(getMemoryInfo())
                .append(getStorageInfo())
                .toString();
    }

    /**
     * Runtime figures are bytes divided down to megabytes, and the Debug totals are kilobytes
     * divided down to megabytes. Integer division truncates, so 1.9M shows as 1M.
     */
    private String getMemoryInfo() {
        Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
        Debug.getMemoryInfo(memoryInfo);
        return ", memory: " + Runtime.getRuntime().freeMemory() / 1024 / 1024 + "M" + " / "
                + Runtime.getRuntime().totalMemory() / 1024 / 1024 + "M" + " / "
                + Runtime.getRuntime().maxMemory() / 1024 / 1024 + "M"

                + ", TotalPrivateDirty: " + memoryInfo.getTotalPrivateDirty() / 1024 + "M"
                + ", TotalPss: " + memoryInfo.getTotalPss() / 1024 + "M";
    }

    /**
     * The mount state is added only when external write permission is granted, and usable and
     * total space only when the card is mounted.
     */
    private String getStorageInfo() {
        StringBuilder builder = new StringBuilder();
        boolean hasWritePermission = ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        builder.append(", write_permission: ").append(hasWritePermission);
        if (hasWritePermission) {
            // 判断SD卡是否被挂载
            String extroState = Environment.getExternalStorageState();
            builder.append(", sdcard_state: ").append(extroState);
            if (Environment.MEDIA_MOUNTED.equals(extroState)) {
                // 得到SD卡目录
                File sdDir = Environment.getExternalStorageDirectory();
                builder.append(", sdcard_size: ").append(Formatter.formatFileSize(context,
                        sdDir.getUsableSpace()));
                builder.append(" / ").append(Formatter.formatFileSize(context, sdDir.getTotalSpace()));
            }
        }
        return builder.toString();
    }

    private void deleteFiles(List<String> imgs) {
        for (String img : imgs) {
            File file = new File(img);
            // Only paths inside the compress directory are removed, which keeps originals returned
            // unchanged from being deleted.
            if (img.startsWith(compressDir + File.separator)) {
                try {
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
