/*
 * Runs an audition: it plays a question prompt, records the microphone through AudioThread, and
 * lets SongAnalyzeHelper classify the spoken reply. prepare must succeed before startAudition,
 * because it stores the question and loads the answer pinyin. The start and end of playback switch
 * the global EncodeConfig.isClipAudioData flag, so only audio after the prompt is clipped. A
 * success result reports success, while a negative reply, an error, silence or a playback error
 * stops everything and reports an error. An unrecognised reply replays songName until the
 * question's repeat count is reached.
 */
package com.fennevex.av.audition;

import android.util.Log;

import com.fennevex.av.AudioCaptureListener;
import com.fennevex.av.analyze.DiscernSongListener;
import com.fennevex.av.analyze.SongAnalyzeHelper;

import tech.cylavik.com.aqvideoV3record.AQVideoRecordManager;
import tech.cylavik.com.aqvideoV3record.encoder.AudioThread;
import tech.cylavik.com.aqvideoV3record.encoder.EncodeConfig;
import tech.cylavik.com.aqvideoV3record.model.AQRecordInitmodel;
import tech.cylavik.com.aqvideoV3record.util.DataCheckUtil;
import tech.cylavik.com.aqvideoV3record.util.SongPlayerManager;

/**
 * 试音控制类
 */
public class AuditionHelper implements DiscernSongListener, SongPlayerManager.SongPlayerListener {

    private static final String TAG = AuditionHelper.class.getSimpleName();

    private AuditionListener listener;
    private AudioThread audioThread;
    private SongAnalyzeHelper songAnalyzeHelper;
    private SongPlayerManager songPlayerManager;
    /**
     * Set by prepare and read by startAudition and weizhi, so a successful prepare must come
     * first.
     */
    private AQRecordInitmodel.DataBean.AuditionQuestionBean question;
    private String songName = "";
    /**
     * Number of unrecognised replies so far; any value above 0 marks later playbacks and a success
     * as replays.
     */
    private int playCount = 0;

    public interface AuditionListener {

        void playStart(boolean isReplay);

        void playComplete(boolean isReplay);

        void analyzeStart();

        void success(boolean isReplay);

        void error(String message);

    }

    public AuditionHelper(AuditionListener listener) {
        this.listener = listener;
    }

    public void prepare(AQRecordInitmodel.DataBean.AuditionQuestionBean question, String songName, long silenceTimeout, String failPattern) {
        // Both answer lists must be non-empty; otherwise only an error is reported and no state
        // changes.
        if (DataCheckUtil.isEmptyList(question.getSureAnswers()) || DataCheckUtil.isEmptyList(question.getNoAnswers())) {
            if (listener != null) {
                listener.error(TAG + ":答案域为空");
            }
            return;
        }

        this.question = question;
        this.songName = songName;

        // The analyzer is built once, so silenceTimeout and failPattern from later prepare calls
        // are not applied; only the answer lists are refreshed.
        if (songAnalyzeHelper == null) {
            songAnalyzeHelper = new SongAnalyzeHelper();
            songAnalyzeHelper.setListener(this);
            songAnalyzeHelper.setSilenceTimeout(silenceTimeout);
            songAnalyzeHelper.setFailPattern(failPattern);
        }

        songAnalyzeHelper.setAnswers(this.question.getSureAnswersPy(), this.question.getNoAnswersPy());
    }

    public void startAudition() {
        // stopAudition drops the thread, so each audition after a stop gets a new one. Each chunk
        // is cloned before it is handed on.
        if (audioThread == null) {
            audioThread = new AudioThread();
            audioThread.setCaptureListener(new AudioCaptureListener() {
                @Override
                public void onCaptureListener(byte[] audioBufferData, int size) {
                    if (songAnalyzeHelper != null) {
                        songAnalyzeHelper.onAudioData(audioBufferData.clone(), size);
                    }
                }

            });
        }
        if (songAnalyzeHelper != null) {
            // Called before audioThread.start so that the log file is open when the first chunk
            // arrives.
            songAnalyzeHelper.startAudioRecord(AudioThread.getMinBufferSize());
        }

        audioThread.start();

        if (songPlayerManager == null) {
            songPlayerManager = new SongPlayerManager();
            songPlayerManager.setListener(this);
        }

        // The first playback is the question's TTS entry; replays in weizhi use songName instead.
        songPlayerManager.start(getSongPath(question.getQuestionTtsUrl()));
    }

    public void stopAudition() {
        if (audioThread != null) {
            audioThread.stop();
            audioThread = null;
        }
        if (songAnalyzeHelper != null) {
            songAnalyzeHelper.stopAudioRecord();
        }
        if (songPlayerManager != null) {
            songPlayerManager.release();
            songPlayerManager = null;
        }
    }


    @Override
    public void analyzeStart(long startTime, long endTime) {
        if (listener != null) {
            listener.analyzeStart();
        }
    }

    @Override
    public void analyzeEnd() {

    }

    @Override
    public void success(String result) {
        // Recording and playback are stopped before the result is reported.
        stopAudition();

        if (listener != null) {
            listener.success(playCount > 0);
        }
    }

    @Override
    public void failure(String result) {
        stopAudition();

        if (listener != null) {
            listener.error("检测有否定作答,请重新录制");
        }
    }

    @Override
    public void error(String error) {
        stopAudition();

        if (listener != null) {
            listener.error(error);
        }
    }


    @Override
    public void weizhi(String result) {
        playCount++;


        Integer repeatCount = 1;
        try {
            // Example: with repeatNum "2", the first unknown reply makes playCount 1 < 2, so
            // songName is replayed; the second makes it 2, so the audition stops with an error. An
            // unparsable value keeps 1, and the first unknown reply then ends it.
            repeatCount = Integer.valueOf(question.getRepeatNum());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (playCount < repeatCount) {//播放
            songPlayerManager.start(getSongPath(songName));
        } else {
            stopAudition();
            if (listener != null) {
                listener.error("语音比对失败,请重新录制");
            }
        }

    }

    @Override
    public void weiDa() {
        stopAudition();
        if (listener != null) {
            listener.error("因您长时间未做答，此次录制失败，请重新录制");
        }
    }

    @Override
    public void startPrepareCutDot(long startTime) {

    }

    @Override
    public void playStart() {
        Log.d(TAG, "playStart: 试音播放开始");

        //播放期间不切分音频
        EncodeConfig.isClipAudioData = false;
        if (listener != null) {
            listener.playStart(playCount > 0);
        }
    }

    @Override
    public void playComplete() {
        Log.d(TAG, "playComplete: 试音播放完成");
        // After the prompt ends, clipping turns on, so the reply is captured and the analyzer's
        // silence timer starts.
        EncodeConfig.isClipAudioData = true;
        if (listener != null) {
            listener.playComplete(playCount > 0);
        }
    }

    @Override
    public void playError() {
        stopAudition();

        if (listener != null) {
            listener.error("试音播放问题");
        }
    }


    /**
     * Resolves the name through the record manager's song file lookup.
     */
    private String getSongPath(String songName) {
        return AQVideoRecordManager.getInstance().getSongFile(songName).getAbsolutePath();
    }

}
