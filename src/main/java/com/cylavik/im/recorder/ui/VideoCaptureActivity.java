/*
 * Runs one round trip to the camera app: onCreate creates a target file under filesDir/video,
 * shares it through a FileProvider URI and starts the capture, and onActivityResult checks that
 * file and finishes with the result. The output path is the only state, and it is kept across
 * recreation through the saved instance state. Every failure path ends in RESULT_CANCELED and
 * finish().
 */
package com.cylavik.im.recorder.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.tencent.mars.xlog.Log;

import java.io.File;

/**
 * Records a short video for the chat. The recording itself is done by the system camera app
 * (MediaStore.ACTION_VIDEO_CAPTURE) into a file of the app; the result is RESULT_OK with the
 * file's path in EXTRA_OUTPUT_FILENAME, or RESULT_CANCELED. EXTRA_CAMERA_FACING (true = back
 * camera) is passed on as a hint.
 */
public class VideoCaptureActivity extends Activity {

    private static final String TAG = "VideoCaptureActivity";
    public static final String EXTRA_OUTPUT_FILENAME = "com.jmolsmobile.extraoutputfilename";
    public static final String EXTRA_CAMERA_FACING = "com.jmolsmobile.extracamerafacing";
    private static final String KEY_OUTPUT_PATH = "output_path";
    private static final int REQUEST_CAPTURE = 1;

    private String mOutputPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the capture request is still pending, so only the path is restored and the
        // camera is not launched a second time; the result still arrives in onActivityResult.
        if (savedInstanceState != null) {
            mOutputPath = savedInstanceState.getString(KEY_OUTPUT_PATH);
            return;
        }
        File dir = new File(getFilesDir(), "video");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name comes from the current time in milliseconds, for example VID_<millis>.mp4, so
        // each capture gets its own file.
        File output = new File(dir, "VID_" + System.currentTimeMillis() + ".mp4");
        mOutputPath = output.getAbsolutePath();
        Uri uri;
        try {
            // getUriForFile throws IllegalArgumentException when no provider with that authority
            // covers the file, so the ".fileprovider" authority is tried first and ".fileProvider"
            // second. If both fail, the activity cancels.
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", output);
        } catch (IllegalArgumentException e) {
            try {
                uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", output);
            } catch (IllegalArgumentException e2) {
                Log.e(TAG, "no file provider: " + e2);
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
        }
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // True, which is the default, becomes 0 and false becomes 1. A camera app may ignore this
        // extra.
        intent.putExtra("android.intent.extras.CAMERA_FACING",
                getIntent().getBooleanExtra(EXTRA_CAMERA_FACING, true) ? 0 : 1);
        // Lets the camera app write the recording to the content URI and read it.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "no camera app: " + e);
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_OUTPUT_PATH, mOutputPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        // A missing file has length 0, so a camera app that returns OK without writing anything
        // still produces RESULT_CANCELED.
        File output = mOutputPath == null ? null : new File(mOutputPath);
        if (resultCode == RESULT_OK && output != null && output.length() > 0) {
            Intent result = new Intent();
            result.putExtra(EXTRA_OUTPUT_FILENAME, mOutputPath);
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
