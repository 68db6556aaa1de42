/*
 * Launches the system camera with a timestamped output file under external storage's DCIM/camera
 * folder, and later reports that file's path. takePhoto picks the file and stores it in the shared
 * photoFile field. getPhotoPath reads the same field after the camera returns, asks the media
 * scanner to index the file and returns its absolute path. Calls must come in that order. Because
 * there is a single instance, a second takePhoto before getPhotoPath replaces the pending file.
 */
package com.cylavik.im.image.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.cylavik.im.utils.CustomFileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CameraTransform {
    /**
     * File chosen by the latest takePhoto; null when storage was not mounted, and left unchanged
     * when no camera activity resolved.
     */
    private File photoFile;

    private CameraTransform() {
    }

    public static CameraTransform getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        private final static CameraTransform instance = new CameraTransform();
    }

    public void takePhoto(Activity context, int takePhotoRequestCode) {
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePhotoIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // 判断是否有相机可用
        if (takePhotoIntent.resolveActivity(context.getPackageManager()) != null) {
            if (Utils.isExternalStorageMounted()) {
                photoFile = new File(Environment.getExternalStorageDirectory(), "/DCIM/camera/");
                // The name has one-second resolution, so two photos started in the same second get
                // the same file.
                photoFile = createFile(photoFile, "IMG_", ".jpg");
            } else {
                photoFile = null;
            }
            if (photoFile != null) {
                Uri imageUri;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    imageUri = Uri.fromFile(photoFile);
                } else {
                    imageUri = CustomFileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", photoFile);
                    List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(takePhotoIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    // Each app that can handle the capture intent gets read and write access, so
                    // whichever camera the user picks can write the photo into the URI.
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        context.grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                }
                // Without a file, no output target is set and getPhotoPath later returns an empty
                // string.
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }
        }
        try {
            // This also runs when no camera resolved above; the resulting
            // ActivityNotFoundException is caught and only printed.
            context.startActivityForResult(takePhotoIntent, takePhotoRequestCode);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only builds the File object, named prefix + yyyyMMdd_HHmmss + suffix, after making the
     * folder if needed; nothing is written to disk here.
     */
    public File createFile(File folder, String prefix, String suffix) {
        if (!folder.exists() || !folder.isDirectory()) {
            folder.mkdirs();
        }
        String filename = prefix + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date(System.currentTimeMillis())) + suffix;
        return new File(folder, filename);
    }

    private void scanMediaFile(Context context, File photoFile) {
        // Broadcasting the scan makes the media store pick up the new photo, so galleries can list
        // it.
        Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photoFile);
        scanFileIntent.setData(contentUri);
        context.sendBroadcast(scanFileIntent);
    }

    public String getPhotoPath(Context context) {
        // Returns an empty string when no file was chosen. It does not check that the camera
        // actually wrote the file.
        String photoPath = "";
        if (photoFile != null) {
            scanMediaFile(context, photoFile);
            photoPath = photoFile.getAbsolutePath();
        }
        return photoPath;
    }
}
