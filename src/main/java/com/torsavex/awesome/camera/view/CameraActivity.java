/*
 * Launches the system camera app, saves the small bitmap it returns to a file and reports the
 * outcome through the callback that CameraManager holds. The callback is fetched at the moment
 * each event happens, so it must be registered before this activity starts. With no callback
 * registered, the activity still finishes silently. Every path ends in finish().
 */
package com.torsavex.awesome.camera.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.torsavex.awesome.camera.CameraManager;
import com.torsavex.awesome.camera.listener.CameraImageCallback;
import com.torsavex.awesome.camera.utils.BitmapUtils;
import com.torsavex.awesome.camera.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 拍照页: takes one photo with the system camera and hands its path to CameraManager's callback.
 * Extras: mask_type, take_ok, title, show_album (the system camera shows no mask or album).
 */
public class CameraActivity extends Activity {

    private static final int REQUEST_TAKE_PHOTO = 1001;
    private static final int ERROR_NO_CAMERA = -1;
    private static final int ERROR_SAVE_FAILED = -2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means the camera request was already sent before the activity was
        // recreated; launching again would open a second camera.
        if (savedInstanceState != null) {
            return;
        }
        try {
            // No EXTRA_OUTPUT is given, so the camera returns only a small preview bitmap under
            // the "data" extra.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
        } catch (ActivityNotFoundException e) {
            CameraImageCallback callback = CameraManager.getInstance().getCallback();
            if (callback != null) {
                // Reported as code -1 when no app on the device handles the capture intent.
                callback.onError(ERROR_NO_CAMERA, "no camera app");
            }
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TAKE_PHOTO) {
            return;
        }
        CameraImageCallback callback = CameraManager.getInstance().getCallback();
        // A result other than OK, a missing intent or missing extras all give a null bitmap, so a
        // failed capture is reported the same way as a cancel.
        Bitmap bitmap = resultCode == RESULT_OK && data != null && data.getExtras() != null
                ? (Bitmap) data.getExtras().get("data") : null;
        if (bitmap == null) {
            if (callback != null) {
                callback.onCancel();
            }
        } else {
            File file = FileUtils.createImageFile(this);
            // If no image file can be created, path stays null and the error below is reported as
            // code -2.
            String path = file == null ? null : BitmapUtils.saveBitmap(bitmap, 90, file);
            if (callback != null) {
                if (path == null || path.isEmpty()) {
                    callback.onError(ERROR_SAVE_FAILED, "save photo failed");
                } else {
                    List<String> result = new ArrayList<>();
                    result.add(path);
                    // The single saved path is passed in a one-element list, with false as the
                    // flag.
                    callback.onSuccess(result, false);
                }
            }
        }
        finish();
    }
}
