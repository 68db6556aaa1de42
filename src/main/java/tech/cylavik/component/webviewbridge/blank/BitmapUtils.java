/*
 * Writes a bitmap as a JPEG at quality 80 into a blank_images folder under the app's private files
 * directory, creating the folder when needed. Any exception is logged instead of thrown.
 */
package tech.cylavik.component.webviewbridge.blank;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtils {

    /**
     * Creates the whole directory chain when it is absent; returns false only when it doesn't
     * exist and mkdirs fails.
     */
    private static boolean fileIsExist(String fileName) {
        File file = new File(fileName);
        if (!file.exists()) {//如果文件不存在，创建目录
            return file.mkdirs();
        }
        return true;
    }

    static void saveBitmap(String name, Bitmap bitmap, Context context) {
        try {
            String path = context.getFilesDir() + "/blank_images/";
            Log.d(BlankConfig.BLANK_DETECT_TAG, "save path=" + path + ", name=" + name);
            if (!fileIsExist(path)) {
                Log.d(BlankConfig.BLANK_DETECT_TAG, "targetPath isn't exist");
                return;
            }
            File file = new File(path, name);
            // An existing file with the same name is overwritten.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            Log.d(BlankConfig.BLANK_DETECT_TAG, "save success path=" + path + ", name=" + name);
        } catch (Exception e) {
            Log.e(BlankConfig.BLANK_DETECT_TAG, "ex: " + Log.getStackTraceString(e));
        }
    }
}
