/*
 * Runtime permission helpers: one opens the system details screen for this app so the user can
 * change its permissions, and the other tests microphone access by actually starting a short
 * capture instead of asking for the permission state. Both methods are static and share nothing
 * but the log tag, and the probe releases its recorder before returning on each branch it handles.
 */
package com.torsavex.cylavik.mp.permission.util;

import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.provider.Settings;

import com.torsavex.galaxy.common.base.LogHelper;

/**
 * 动态权限检查的工具类
 */
public class GzPermissionUtils {
    //logtag
    private static final String logTag = GzPermissionUtils.class.getSimpleName();

    /**
     * 打开应用权限管理设置项
     *
     * @param context context
     */
    public static void openAppSettings(Context context) {
        if (context == null) {
            return;
        }
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The URI has the form package:<this app's package name>, which points the details
            // screen at this app.
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            // Any exception from starting the screen, such as no activity handling the intent, is
            // swallowed, so callers get no signal of failure.
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 是否有录音权限
     *
     * @return bool
     */
    public static boolean canRecordAudio() {
        boolean canUse = true;
        AudioRecord audioRecord = null;
        try {
            //根据AudioRecord的状态
            int frequency = 44100;
            int channelInConfiguration = AudioFormat.CHANNEL_IN_MONO;
            int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;
            // 根据音频源、采样率、单双声道、采样深度、缓存大小 构造AudioRecord
            int bufferSize = AudioRecord.getMinBufferSize(frequency,
                    channelInConfiguration, audioEncoding);
            // The buffer is 100 times the minimum size; a negative error code from
            // getMinBufferSize makes this constructor or the array below throw, and the outer
            // catch turns that into false.
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, frequency,
                    channelInConfiguration, audioEncoding, bufferSize * 100);
            short[] buffer = new short[bufferSize];
            //开始录音
            try {
                // startRecording throws IllegalStateException when the recorder did not
                // initialize, so this catch reports no access.
                audioRecord.startRecording();
            } catch (Exception e) {
                //捕获异常直接置为不可用
                canUse = false;
                audioRecord.release();
                audioRecord = null;
                LogHelper.debug(logTag, "无法进入录音初始状态");
                return canUse;
            }
            // A start that returns without reaching the recording state is treated as a microphone
            // that could not be captured.
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                canUse = false;
                // 防止资源不释放
                audioRecord.stop();
                audioRecord.release();
                audioRecord = null;
                LogHelper.debug(logTag, "录音机被占用");
                return canUse;
            }
            //进行录音
            int audioReadSize = audioRecord.read(buffer, 0, buffer.length);
            //关闭录音
            if (audioReadSize <= 0) {
                //音频录入大小小于0说明有问题
                canUse = false;
                // 防止资源不释放
                audioRecord.stop();
                audioRecord.release();
                audioRecord = null;
                LogHelper.debug(logTag, "录音的结果为空");
            } else {
                //正常停止、释放
                audioRecord.stop();
                audioRecord.release();
                audioRecord = null;
            }
        } catch (Exception e) {
            //捕获异常直接置为不可用
            canUse = false;
            // audioRecord is still null if the constructor threw, so only a recorder that was
            // built gets released.
            if (audioRecord != null) {
                // 防止资源不释放
                audioRecord.release();
                audioRecord = null;
            }
        }
        // True only when the start succeeded, the state was recording and read returned at least
        // one sample.
        return canUse;
    }

}
