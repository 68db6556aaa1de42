/*
 * Records a video with the system recorder app and copies the returned content into
 * Camera2Config.saveVideoDir. The copy's absolute path is returned to the caller as an extra.
 * onCreate sends the capture request, onActivityResult checks the result and calls copyToSaveDir,
 * and every path ends in finish(). Any step that fails produces RESULT_CANCELED, so the caller
 * only has to check for RESULT_OK.
 */
package com.torsavex.awesome.camera2record.camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.torsavex.awesome.camera2record.Camera2Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 视频录制页: records one video with the system recorder (at most Camera2Config.maxRecordSeconds),
 * copies it into Camera2Config.saveVideoDir and returns its path under
 * Camera2Config.saveVideoPathExtra. Extras video_width, video_frame_rate and video_bitrate_ratio
 * are accepted; the system recorder chooses its own size and rate. A failed or cancelled
 * recording returns RESULT_CANCELED.
 */
public class Camera2RecordActivity extends Activity {

    private static final int REQUEST_RECORD = 1902;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the recording request is already pending; sending it again would start
        // a second recorder.
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // EXTRA_DURATION_LIMIT is in seconds, so maxRecordSeconds is passed unchanged.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, Camera2Config.maxRecordSeconds);
        // For EXTRA_VIDEO_QUALITY, 1 asks for high quality and 0 for low.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        try {
            startActivityForResult(intent, REQUEST_RECORD);
        } catch (ActivityNotFoundException e) {
            // No recorder app on the device is reported the same way as a cancelled recording.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_RECORD) {
            return;
        }
        // A result other than OK or an empty intent leaves uri null, which skips the copy and ends
        // in RESULT_CANCELED.
        Uri uri = resultCode == RESULT_OK && data != null ? data.getData() : null;
        String path = uri == null ? null : copyToSaveDir(uri);
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putExtra(Camera2Config.saveVideoPathExtra, path);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    private String copyToSaveDir(Uri uri) {
        File dir = new File(Camera2Config.saveVideoDir);
        // If the configured folder cannot be created, the copy goes to the app's external files
        // folder, or to the internal one when external storage is unavailable.
        if (!dir.exists() && !dir.mkdirs()) {
            dir = getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir();
        }
        // The name is VID_ followed by the current time in milliseconds and .mp4.
        File target = new File(dir, "VID_" + System.currentTimeMillis() + ".mp4");
        InputStream input = null;
        OutputStream output = null;
        try {
            input = getContentResolver().openInputStream(uri);
            if (input == null) {
                return null;
            }
            output = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            // The path is returned before the finally block closes the streams, so the file is
            // complete by the time the caller reads it.
            return target.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            // A partly written copy is deleted so that no truncated video is left behind.
            target.delete();
            return null;
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
