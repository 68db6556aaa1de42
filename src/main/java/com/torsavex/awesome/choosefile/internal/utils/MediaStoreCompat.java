/*
 * Prepares a camera capture into a fresh file and copies finished images into the shared media
 * store. createCaptureIntent creates the file where the strategy says, wraps it in a FileProvider
 * Uri and remembers both the path and the Uri. The caller starts the intent, reads them back
 * through the getters and calls finishCapture to revoke access. setCaptureStrategy must run before
 * createCaptureIntent to take effect; otherwise app-private Pictures and the default authority are
 * used. saveToMediaStore copies a file on a worker thread and reports back on the main thread.
 */
package com.torsavex.awesome.choosefile.internal.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.torsavex.awesome.choosefile.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Camera capture into a file chosen by the {@link CaptureStrategy}, and copying of the captured
 * file into the system media store.
 */
public class MediaStoreCompat {

    private final Activity activity;
    private CaptureStrategy captureStrategy;
    /**
     * Set by each successful createCaptureIntent and kept until the next one; null before any
     * capture intent is made.
     */
    private Uri currentPhotoUri;
    private String currentPhotoPath;

    public MediaStoreCompat(Activity activity) {
        this.activity = activity;
    }

    public void setCaptureStrategy(CaptureStrategy strategy) {
        captureStrategy = strategy;
    }

    public Uri getCurrentPhotoUri() {
        return currentPhotoUri;
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }

    /**
     * An image-capture intent whose output goes to a new file; null when no camera app answers
     * or the file cannot be made.
     *
     * @param requestCode kept for callers that start the intent themselves
     * @param video       true for a video-capture intent
     */
    public Intent createCaptureIntent(Context context, int requestCode, boolean video) {
        Intent captureIntent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        // No app handles the action, so no file is made and the stored path and Uri keep their
        // earlier values.
        if (captureIntent.resolveActivity(context.getPackageManager()) == null) {
            return null;
        }
        File file;
        try {
            file = createImageFile(context, video);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        currentPhotoPath = file.getAbsolutePath();
        // Without a strategy the authority is the package name plus ".fileprovider", which must
        // match a FileProvider declared by the app whose paths cover the chosen folder.
        String authority = captureStrategy != null ? captureStrategy.authority : context.getPackageName() + ".fileprovider";
        currentPhotoUri = FileProvider.getUriForFile(context, authority, file);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, currentPhotoUri);
        // Lets the camera app write its output to the FileProvider Uri.
        captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return captureIntent;
    }

    /**
     * Takes back the write permission given to the camera app.
     */
    public void finishCapture() {
        // Null when no capture intent was ever created, so there is nothing to revoke.
        if (currentPhotoUri != null) {
            activity.revokeUriPermission(currentPhotoUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }

    private File createImageFile(Context context, boolean video) throws IOException {
        // The stamp has one-second resolution, so an image becomes JPEG_<stamp>.jpg and a video
        // VID_<stamp>.mp4, and two captures in the same second get the same name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String fileName = String.format("%s_%s.%s", video ? "VID" : "JPEG", timeStamp, video ? "mp4" : "jpg");
        File storageDir;
        if (captureStrategy != null && captureStrategy.isPublic) {
            storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        } else {
            storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // External app storage can be unavailable, in which case the internal app files folder
            // is used instead.
            if (storageDir == null) {
                storageDir = context.getFilesDir();
            }
        }
        if (captureStrategy != null && captureStrategy.directory != null) {
            // The strategy's directory is a subfolder under the chosen root and is created below
            // if it is missing.
            storageDir = new File(storageDir, captureStrategy.directory);
        }
        if (!storageDir.exists() && !storageDir.mkdirs()) {
            throw new IOException("cannot create " + storageDir);
        }
        File file = new File(storageDir, fileName);
        // An existing file of the same name is reused instead of raising an error.
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("cannot create " + file);
        }
        return file;
    }

    /**
     * Registers the file with the media store by its path (before Android 11).
     */
    public Uri insertToMediaStore(ContentResolver resolver, File file) {
        ContentValues values = new ContentValues();
        // Registers the file by its absolute path through the DATA column without copying
        // anything; returns null when the insert fails or throws.
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        try {
            return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies the file into the media store on a worker thread and reports the file's path on the
     * main thread, or null when the copy fails.
     */
    public void saveToMediaStore(final Activity activity, final File file, final OnFileSaveFinish listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The copy runs off the main thread, and the result reaches the listener through
                // runOnUiThread; a null listener simply drops it.
                final String result = copyToMediaStore(activity.getContentResolver(), file);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onFinish(result);
                        }
                    }
                });
            }
        }).start();
    }

    private String copyToMediaStore(ContentResolver resolver, File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH exists from API 29 on, where it files the item under Pictures; below 29
        // the column is left out.
        if (Build.VERSION.SDK_INT >= 29) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        Uri uri = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            // The row is inserted first and then filled; a null Uri or a null stream ends the copy
            // with null.
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return null;
            }
            in = new FileInputStream(file);
            out = resolver.openOutputStream(uri);
            if (out == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // On success this reports the source file's path, not the new media-store Uri.
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            if (uri != null) {
                // Removes the half-written row so a failed copy leaves no entry behind.
                resolver.delete(uri, null, null);
            }
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
                // Nothing to do when closing fails.
            }
        }
    }

    public interface OnFileSaveFinish {

        void onFinish(String path);
    }
}
