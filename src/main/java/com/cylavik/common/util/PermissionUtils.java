/*
 * Microphone permission helpers. One opens the system app-details settings page for this package.
 * The other probes recording access by really recording: it opens an AudioRecord at 44100 Hz mono
 * 16-bit, starts it, checks that it entered the recording state, and reads one minimum-size
 * buffer. It reports true only when samples came back, and every exit path releases the recorder.
 */
package com.cylavik.common.util;

import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.provider.Settings;

import common.base.LogHelper;

public class PermissionUtils {
    private static final String TAG = "PermissionUtils";

    public static void openAppSettings(Context context) {
        if (context == null) return;

        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);

        context.startActivity(intent);
    }

    public static boolean hasRecordPermission() {

        AudioRecord audioRecord = null;

        try {
            int SAMPLE_RATE_IN_HZ = 44100;
            int minBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            // The internal buffer is 100 times the minimum, while the read below asks for only
            // minBufferSize shorts.
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minBufferSize * 100);

            short[] audioData = new short[minBufferSize];

            try {
                audioRecord.startRecording();
            } catch (Exception e) {
                audioRecord.release();
                LogHelper.log(TAG, "无法进入录音初始状态");
                return false;
            }

            // Start returned without error but the recorder is not recording; the log treats this
            // as the device being in use.
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop();
                audioRecord.release();
                LogHelper.log(TAG, "录音机被占用");
                return false;
            }

            int numOfReadBytes = audioRecord.read(audioData, 0, audioData.length);

            // Zero samples, or a negative error code from read, count as no permission.
            if (numOfReadBytes <= 0) {
                audioRecord.stop();
                audioRecord.release();
                LogHelper.log(TAG, "录音的结果为空");
                return false;
            }
            audioRecord.stop();
            audioRecord.release();
            return true;
        } catch (Exception e) {
            if (audioRecord != null) {
                audioRecord.release();
            }
            return false;
        }
    }
}
