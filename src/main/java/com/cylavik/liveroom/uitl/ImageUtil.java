/*
 * Reads the newest image entry from the external media store and copies its details into a Bundle.
 */
package com.cylavik.liveroom.uitl;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import com.oblalor.android.utils.DLog;

public class ImageUtil {

    /**
     * Returns null when read permission is missing, when the query gives a null cursor or no rows,
     * when the newest row has a modified time of 0, or when a SecurityException is thrown. The
     * Bundle keys are name, path, size, width, height, mimeType, addTime and modifyTime.
     */
    public static Bundle getLatestImageInfo(Context context) {
        Bundle result = new Bundle();
        try {
            boolean permission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if (permission) {
                // 仅按照新生成的方式排序图片.
                final String imageOrderBy = MediaStore.Images.Media.DATE_MODIFIED + " DESC";
                // A null projection fetches every column, and sorting by modified time in
                // descending order makes the first row the newest image.
                Cursor imageCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, imageOrderBy);

                if (imageCursor == null) {
                    return null;
                } else {
                    // Stays 0 when the cursor has no rows, which the check below turns into a null
                    // result.
                    long modifyTime = 0;
                    if (imageCursor.moveToFirst()) {
                        final String name = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                        final String path = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        final long size = imageCursor.getLong(imageCursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                        final int width = imageCursor.getInt(imageCursor.getColumnIndex(MediaStore.Images.Media.WIDTH));
                        final int height = imageCursor.getInt(imageCursor.getColumnIndex(MediaStore.Images.Media.HEIGHT));
                        final String mimeType = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
                        final long addId = imageCursor.getLong(imageCursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
                        modifyTime = imageCursor.getLong(imageCursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
                        result.putString("name", name);
                        result.putString("path", path);
                        result.putLong("size", size);
                        result.putInt("width", width);
                        result.putInt("height", height);
                        result.putString("mimeType", mimeType);
                        result.putLong("addTime", addId);
                        result.putLong("modifyTime", modifyTime);
                    }
                    // The cursor is closed before either result is returned, so no open cursor is
                    // handed back.
                    if (!imageCursor.isClosed()) {
                        imageCursor.close();
                    }
                    // A row whose modified time is 0 counts as no result. For example, an image
                    // with DATE_MODIFIED 0 fills the Bundle, yet the method returns null.
                    if (!result.isEmpty() && modifyTime > 0) {
                        return result;
                    }
                }
            }
        } catch (SecurityException se) {
            se.printStackTrace();
            DLog.debug("ImageUtil", se.getMessage());
        }
        return null;
    }
}
