/*
 * Sets up a MediaRecorder on the camera held by a CameraPreview and records to an MP4 named by the
 * current millisecond time in the public DCIM directory. setUpMediaRecorder must succeed before
 * startRecord, which starts only while initSuccess is true. stopRecord clears that flag and
 * releases the recorder, so each new recording needs another setUp. The recorder's error listener
 * also clears initSuccess.
 */
package tech.cylavik.com.aqvideo2record.utils;

import android.app.Activity;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.Locale;

import com.torsavex.awesome.finance.aqvideo.view.CameraPreview;

public class VideoRecordManager {

	private static final String TAG = "VideoRecordManager";

	private MediaRecorder recorder;
	private Activity activity;
	private CameraPreview cameraPreview;

	/**
	 * True only between a successful prepare() and the next error callback or stopRecord; it alone
	 * gates startRecord.
	 */
	private boolean initSuccess = false;
	private String fileName;

	public VideoRecordManager(Activity activity, CameraPreview cameraPreview) {
		this.activity = activity;
		this.cameraPreview = cameraPreview;
	}

	public String getFilePath() {
		return fileName;
	}

	/**
	 * Resets any earlier recorder, then builds a new one. fileName is cleared first, so
	 * getFilePath returns null if setup fails. The camera is unlocked so MediaRecorder can use it;
	 * on failure, the recorder is released and the camera is locked again for the preview.
	 */
	public boolean setUpMediaRecorder(int cameraId) {
		try {
			if (recorder != null) {
				recorder.reset();
			}
			fileName = null;
			recorder = new MediaRecorder();//实例化
			recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
				@Override
				public void onInfo(MediaRecorder mr, int what, int extra) {
					Log.e(TAG, String.format(Locale.CHINA, "record info:what:%d  extra:%d", what, extra));
				}
			});
			cameraPreview.getCamera().unlock(); //解锁Camera，交给MediaRecorder使用
			recorder.setCamera(cameraPreview.getCamera()); //相机设备
			recorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
				@Override
				public void onError(MediaRecorder mr, int what, int extra) {
					Log.e(TAG, "record error:" + what);
					initSuccess = false;
				}
			});

			// MediaRecorder requires this order: sources before setOutputFormat, then size, rate,
			// encoders and output file, and prepare last. A setter called out of order throws
			// IllegalStateException, which ends in the catch.
			recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);  //音频源
			recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA); //视频源

			recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4); //视频输出文件的封装格式

			VideoSize size = CameraUtils.getVideoRecordSize(cameraId);
			recorder.setVideoSize(size.width, size.height); //视频尺寸
			recorder.setPreviewDisplay(cameraPreview.getHolder().getSurface()); //设置用于视频录制的Surface
			recorder.setVideoFrameRate(size.frameRate); //视频帧频率
			// Uses 3 bits per pixel per second: 640 × 480 gives 921 600 bps.
			recorder.setVideoEncodingBitRate(3 * size.width * size.height); //视频编码比特率
			recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);  //视频编码
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC); //音频编码

			// The hint is 270 when the preview's camera id equals CAMERA_FACING_FRONT, and 90
			// otherwise.
			if (cameraPreview.getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				recorder.setOrientationHint(270);
			} else {
				recorder.setOrientationHint(90);
			}
			fileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + System.currentTimeMillis() + ".mp4";
			recorder.setOutputFile(fileName); //设置输出文件的路径

			// Audio is recorded as 16 kHz mono.
			recorder.setAudioSamplingRate(16000);
			recorder.setAudioChannels(1);

			recorder.prepare();//准备录制
			initSuccess = true;

		} catch (Exception e) {
			initSuccess = false;
			if (recorder != null) {
				recorder.release();
				recorder = null;
			}
			try {
				cameraPreview.getCamera().lock();
			} catch (Exception lockEx) {
				lockEx.printStackTrace();
			}
			Log.e(TAG, "init recorder error:" + e.toString());
			e.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * Returns false without touching the recorder unless setup succeeded. An exception from
	 * start() is not caught here.
	 */
	public boolean startRecord() {
		if (initSuccess) {
			recorder.start();
			return true;
		}
		return false;
	}

	/**
	 * The flag is cleared first, so startRecord refuses to start until setUpMediaRecorder runs
	 * again. The camera is not locked again here.
	 */
	public void stopRecord() {
		initSuccess = false;
		try {
			// stop() throws if nothing valid was recorded; the catch then still releases the
			// recorder and clears it.
			recorder.stop();//停止
			recorder.release();//释放
			recorder = null;
		} catch (Exception e) {
			e.printStackTrace();
			if (recorder != null) {
				recorder.release();//释放
				recorder = null;
			}
		}
	}
}
