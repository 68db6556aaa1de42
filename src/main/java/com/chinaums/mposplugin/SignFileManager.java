package com.chinaums.mposplugin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.chinaums.mposplugin.app.MyApplication;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The cardholders' signature images: PNG files named by the signature page, kept in the plugin's
 * sign directory until the signature has been uploaded.
 */
public class SignFileManager {

    private static SignFileManager instance;

    private SignFileManager() {
    }

    public static synchronized SignFileManager getInstance() {
        if (instance == null) {
            instance = new SignFileManager();
        }
        return instance;
    }

    /** The sign directory with a trailing separator, e.g. ".../files/umsmpospi_sign/". */
    public static String getSignFileDir() {
        File dir = new File(MyApplication.getContext().getFilesDir(), "umsmpospi_sign");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath() + File.separator;
    }

    /** Names without a path only; anything else is refused. */
    private static File fileOf(String fileName) {
        if (fileName == null || fileName.length() == 0 || fileName.contains("/") || fileName.contains("..")) {
            return null;
        }
        return new File(getSignFileDir() + fileName);
    }

    public boolean saveBitmap(Bitmap bitmap, String fileName) throws Exception {
        File file = fileOf(fileName);
        if (file == null || bitmap == null) {
            return false;
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
    }

    /** null when there is no such file. */
    public Bitmap loadBitmap(String fileName) {
        File file = fileOf(fileName);
        if (file == null || !file.exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getPath());
    }

    public boolean deleteSignFile(String fileName) {
        File file = fileOf(fileName);
        return file != null && file.exists() && file.delete();
    }
}
