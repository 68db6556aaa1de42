/*
 * Lazily created singleton that records voice clips to AMR files and plays voice messages through
 * one shared MediaPlayer. startRecord writes a file in a cache folder and starts a 100 ms
 * amplitude poll that reports decibels to the status listener. stopRecord ends a recording and
 * hands its path to the listener, while cancelRecord ends it and deletes the file. startPlay
 * downloads remote clips into the same folder, then resets the player and prepares it
 * asynchronously, and restart prepares the last clip again. Timers run on a Handler bound to the
 * thread of the first getInstance call.
 */
package com.cylavik.im.dealersdk.utils;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.text.TextUtils;

import com.cylavik.im.image.upload.UploadManager;
import com.cylavik.im.imsdk.utils.CommonUtils;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.greenEntity.FileMsgEntity;
import com.tencent.mars.xlog.Log;

import java.io.File;

public class AudioRecorderUtils {
    private final static String TAG = "AudioRecorderUtils";
    private static AudioRecorderUtils mAudioRecorderUtils;
    private final Handler mHandler = new Handler();
    public MediaPlayer mediaPlayer;
    /**
     * 1000 × 60 × 10 = 600000 ms, ten minutes, passed to setMaxDuration.
     */
    public static final int MAX_LENGTH = 1000 * 60 * 10;// 最大录音时长1000*60*10;
    private MediaRecorder mMediaRecorder;

    private String folderPath;
    private String filePath;

    /**
     * The folder path ends with a slash because recording and download file names are appended to
     * it directly.
     */
    private AudioRecorderUtils() {
        this(IMLibManager.getInstance().getApplication().getExternalFilesDir("")
                + "/cache/" + "Audio" + "/");
    }

    /**
     * Creates the folder tree if absent, keeps its path and creates the single player that every
     * play call reuses.
     */
    private AudioRecorderUtils(String filePath) {
        File path = new File(filePath);
        if (!path.exists()) {
            path.mkdirs();
        }
        this.folderPath = filePath;
        mediaPlayer = new MediaPlayer();
    }

    public static AudioRecorderUtils getInstance() {
        if (mAudioRecorderUtils == null) {
            mAudioRecorderUtils = new AudioRecorderUtils();
        }
        return mAudioRecorderUtils;
    }

    private long startTime;
    private long endTime;

    private Runnable mUpdateMicStatusTimer = new Runnable() {
        public void run() {
            updateMicStatus();
        }
    };

    /**
     * Last path given to the player, so restart can reload it.
     */
    private String mCurrentFilePath;
    /**
     * Skips when nothing has been played or the file is gone; otherwise it resets the player and
     * prepares the same file asynchronously again.
     */
    private Runnable mRestartRunnable = new Runnable() {
        @Override
        public void run() {
            if (CommonUtils.getInstance().isNull(mCurrentFilePath)) {
                return;
            }
            if (mediaPlayer == null) {
                return;
            }
            if (new File(mCurrentFilePath).exists()) {
                try {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(mCurrentFilePath);
                    mediaPlayer.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * ratio = maxAmplitude / BASE, and BASE is 1, so db = 20·log10(amplitude); for example, 1000
     * gives 60 dB. A ratio of 1 or less sends no update but still reschedules, and the loop stops
     * once mMediaRecorder is null.
     */
    private void updateMicStatus() {
        try {
            if (mMediaRecorder == null) {
                return;
            }
            double ratio = (double) mMediaRecorder.getMaxAmplitude() / BASE;
            double db = 0;// 分贝
            if (ratio > 1) {
                db = 20 * Math.log10(ratio);
                if (null != audioStatusUpdateListener) {
                    audioStatusUpdateListener.onUpdate(db, System.currentTimeMillis() - startTime);
                }
            }
            mHandler.postDelayed(mUpdateMicStatusTimer, SPACE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * MediaRecorder.stop throws a RuntimeException when no valid audio was captured, so the catch
     * still releases the recorder. The listener is not told, and the partial file is deleted.
     */
    public void cancelRecord() {
        if (mMediaRecorder != null && !TextUtils.isEmpty(filePath)) {
            try {
                mMediaRecorder.stop();
                mMediaRecorder.reset();
                mMediaRecorder.release();
                mMediaRecorder = null;
            } catch (RuntimeException e) {
                if (mMediaRecorder != null) {
                    mMediaRecorder.reset();
                    mMediaRecorder.release();
                    mMediaRecorder = null;
                }
                Log.printErrStackTrace(TAG, e, "");
            }
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
            // With filePath empty, a later stopRecord or cancelRecord does nothing.
            filePath = "";
        }
    }

    public boolean isPlaying() {
        if (mediaPlayer == null) {
            return false;
        }
        return mediaPlayer.isPlaying();
    }

    /**
     * Every call posts another delayed reload; pending ones are not removed.
     */
    public void restart() {
        mHandler.postDelayed(mRestartRunnable, 300);
    }

    /**
     * An empty path or one starting with "http" makes the clip download from its URL first, and
     * nothing happens if the URL is also empty. On success, the local path is stored back on the
     * entity so the next play skips the download. A failed download is ignored.
     */
    public void startPlay(final FileMsgEntity fileMsgEntity) {
        if (CommonUtils.getInstance().isNull(fileMsgEntity.getFilePath())
                || fileMsgEntity.getFilePath().startsWith("http")) {
            //若是语音链接且有本地语音文件则直接播放，否则先下载语音URL文件
            if (!CommonUtils.getInstance().isNull(fileMsgEntity.getUrl())) {
                try {
                    UploadManager.getInstance().downloadFile(IMLibManager.getInstance().getApplication(),
                            fileMsgEntity.getUrl(), folderPath, new UploadManager.DownLoadCallBack() {
                                @Override
                                public void onSuccess(String s) {
                                    try {
                                        mCurrentFilePath = s;
                                        fileMsgEntity.setFilePath(mCurrentFilePath);
                                        mediaPlayer.reset();
                                        mediaPlayer.setDataSource(mCurrentFilePath);
                                        mediaPlayer.prepareAsync();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Log.printErrStackTrace(TAG, e, "");
                                    }
                                }

                                @Override
                                public void onFail() {

                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.printErrStackTrace(TAG, e, "");
                }
            }
        } else {
            // A local path whose file is missing plays nothing.
            if (new File(fileMsgEntity.getFilePath()).exists()) {
                try {
                    mediaPlayer.reset();
                    mCurrentFilePath = fileMsgEntity.getFilePath();
                    mediaPlayer.setDataSource(mCurrentFilePath);
                    mediaPlayer.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.printErrStackTrace(TAG, e, "");
                }
            }
        }
    }

    /**
     * MediaRecorder needs source, format, encoder and output file set in this order before
     * prepare. The file name is the current time in whole seconds plus ".amr".
     */
    public void startRecord() {
        try {
            if (mMediaRecorder == null) {
                mMediaRecorder = new MediaRecorder();
            }

            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            filePath = folderPath + System.currentTimeMillis() / 1000 + ".amr";
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.setMaxDuration(MAX_LENGTH);
            mMediaRecorder.prepare();
            mMediaRecorder.start();

            // Set only after start succeeds; amplitude updates and stopRecord's duration are
            // measured from it.
            startTime = System.currentTimeMillis();
            updateMicStatus();
            Log.e("dev_user", "startTime" + startTime);
        } catch (Exception e) {
            if (mMediaRecorder != null) {
                mMediaRecorder.reset();
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
    }

    /**
     * Stops only a playing clip; startPlay resets the player before any reuse.
     */
    public void stop() {
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    /**
     * destroy audio record
     *
     * @return ms
     */
    public long stopRecord() {
        // Returns the elapsed ms, so starting at 1000 and stopping at 4500 gives 3500, or 0 when
        // nothing is recording. The listener must be set, because onStop is called with the path
        // on both the normal and the exception path.
        if (mMediaRecorder != null && !TextUtils.isEmpty(filePath)) {
            endTime = System.currentTimeMillis();
            try {
                mMediaRecorder.stop();
                mMediaRecorder.reset();
                mMediaRecorder.release();
                mMediaRecorder = null;
                audioStatusUpdateListener.onStop(filePath);
                filePath = "";
            } catch (RuntimeException e) {
                if (mMediaRecorder != null) {
                    mMediaRecorder.reset();
                    mMediaRecorder.release();
                    mMediaRecorder = null;
                }
                Log.printErrStackTrace(TAG, e, "");
                audioStatusUpdateListener.onStop(filePath);
            }
            return endTime - startTime;
        }
        return 0;
    }

    private OnAudioStatusUpdateListener audioStatusUpdateListener;

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener listener) {
        audioStatusUpdateListener = listener;
    }

    /**
     * BASE divides the raw amplitude, and SPACE is the poll interval in ms.
     */
    private int BASE = 1;
    private int SPACE = 100;// 间隔取样时间

    /**
     * 录音监听接口
     */
    public interface OnAudioStatusUpdateListener {
        /**
         * 录音停止
         *
         * @param audioFilePath ：声音路径
         */
        void onStop(String audioFilePath);

        /**
         * 录音中
         *
         * @param db   当前声音分贝
         * @param time 录音时长
         */
        void onUpdate(double db, long time);
    }
}
