/*
 * Records video from the camera held by a CameraPreview into an MP4 file in the public DCIM
 * folder. prepareRecorder must run first: it unlocks the camera, configures a new MediaRecorder,
 * and sets isRecording only after prepare succeeds. startRecording then starts the recorder, and
 * stopRecording stops and releases it. getOutputPath returns the file of the latest prepare, or
 * null if preparation failed before the path was set.
 */
package com.torsavex.awesome.finance.aqvideo.utils;

import android.app.Activity;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Environment;
import android.util.Log;

import com.torsavex.awesome.finance.aqvideo.view.CameraPreview;

import java.io.File;
import java.util.Locale;

/**
 * 录像管理器
 */
public class VideoRecordManager {

    private MediaRecorder recorder;
    private Activity activity;
    private CameraPreview cameraPreview;
    /**
     * True from a successful prepare until stop or a recorder error. startRecording checks it.
     */
    private boolean isRecording = false;
    private String outputPath;


    public VideoRecordManager(Activity activity, CameraPreview cameraPreview) {
        this.activity = activity;
        this.cameraPreview = cameraPreview;
    }

    /**
     * Returns false without touching the recorder unless prepareRecorder succeeded.
     */
    public boolean startRecording() {
        if (isRecording) {
            recorder.start();
            return true;
        }
        return false;
    }


    public void stopRecording() {
        // The flag is cleared first, so startRecording refuses to run until the next prepare.
        isRecording = false;
        try {
            recorder.stop();
            recorder.release();
            recorder = null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * 开始录像前准备recorder
     *
     * @param cameraId
     */
    public boolean prepareRecorder(int cameraId) {
        try {
            if (recorder != null) {
                recorder.reset();
            }
            outputPath = null;
            recorder = new MediaRecorder();

            recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    Log.e("VideoRecordManager",
                            String.format(Locale.CHINA, "record info:what:%d  extra:%d", what, extra)
                    );
                }
            });
            // The camera must be unlocked before MediaRecorder can take it. The failure path below
            // locks it again.
            cameraPreview.getCamera().unlock();

            recorder.setCamera(cameraPreview.getCamera());
            recorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
                @Override
                public void onError(MediaRecorder mr, int what, int extra) {
                    Log.e("VideoRecordManager", "record error:" + what);
                    isRecording = false;
                }
            });

            // MediaRecorder needs the sources set before the output format, and the output format
            // set before size, rate and encoders.
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

            VideoSize videoSize = CameraUtils.getVideoSize(cameraId);

            recorder.setVideoSize(videoSize.width, videoSize.height);
            recorder.setPreviewDisplay(cameraPreview.getHolder().getSurface());
            recorder.setVideoFrameRate(videoSize.frameRate);
            // The bit rate is 3 bits per pixel per second: 640x480 gives 921600 bit/s.
            recorder.setVideoEncodingBitRate(3 * videoSize.width * videoSize.height);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

            // Front-camera output gets a 270-degree rotation hint and every other camera gets 90
            // degrees. The hint is written into the file for playback.
            if (cameraPreview.getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                recorder.setOrientationHint(270);
            } else {
                recorder.setOrientationHint(90);
            }
            //输出文件
            outputPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    .getAbsolutePath() + File.separator + System.currentTimeMillis() + ".mp4";
            recorder.setOutputFile(outputPath);

            // Audio is 16 kHz mono. prepare checks the whole setup and throws if the combination
            // is invalid.
            recorder.setAudioSamplingRate(16000);
            recorder.setAudioChannels(1);
            recorder.prepare();
            isRecording = true;
            return true;
        } catch (Exception ex) {
            // Releases the half-built recorder and locks the camera again, so the preview keeps
            // its camera.
            isRecording = false;
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            try {
                cameraPreview.getCamera().lock();
            } catch (Exception lockEx) {
                lockEx.printStackTrace();
            }
            Log.e("VideoRecordManager", "init recorder error:" + ex.toString());
            ex.printStackTrace();
            return false;
        }

    }

    public String getOutputPath() {
        return outputPath;
    }

}
