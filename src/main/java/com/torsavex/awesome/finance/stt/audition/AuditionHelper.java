/*
 * Runs one audition question: it plays the question audio while AudioThread feeds microphone
 * chunks to a SongAnalyzeHelper, and turns the analyzer's verdicts into AuditionListener calls.
 * Playback start clears EncodeConfig.encodeDebug and playback completion sets it, so recognition
 * and the silence timeout only run after the prompt has finished. A sure answer, a no-answer, an
 * error, a timeout or a final mismatch each calls stopAll before reporting. Call prepare before
 * startPlayback, because playback reads the stored question.
 */
package com.torsavex.awesome.finance.stt.audition;

import android.util.Log;

import com.torsavex.awesome.finance.aqvideo2.AQVideoRecordManager;
import com.torsavex.awesome.finance.aqvideo2.encoder.AudioThread;
import com.torsavex.awesome.finance.aqvideo2.encoder.EncodeConfig;
import com.torsavex.awesome.finance.aqvideo2.model.AQRecordInitmodel;
import com.torsavex.awesome.finance.aqvideo2.util.DataCheckUtil;
import com.torsavex.awesome.finance.aqvideo2.util.SongPlayerManager;
import com.torsavex.awesome.finance.stt.AudioCaptureListener;
import com.torsavex.awesome.finance.stt.analyze.DiscernSongListener;
import com.torsavex.awesome.finance.stt.analyze.SongAnalyzeHelper;

public class AuditionHelper implements SongPlayerManager.SongPlayerListener, DiscernSongListener {

    private static final String TAG = AuditionHelper.class.getSimpleName();
    private SongPlayerManager player;
    private AuditionHelper.AuditionListener listener;
    private AQRecordInitmodel.DataBean.AuditionQuestionBean question;
    private String questionPath = "";
    /**
     * Counts mismatches since the last prepare; the listener's isAttempt argument is true once at
     * least one mismatch has happened.
     */
    private int attemptCount = 0;

    private AudioThread audioThread;
    private SongAnalyzeHelper analyzer;

    public AuditionHelper(AuditionListener listener) {
        this.listener = listener;
    }

    /**
     * If either answer text list is empty, it reports onFailed and returns with all previous state
     * unchanged. The analyzer is created once, so timeoutMillis and pattern come from the first
     * successful prepare only, while later calls only refresh the pinyin answer lists.
     */
    public void prepare(AQRecordInitmodel.DataBean.AuditionQuestionBean question,
                        String path, long timeoutMillis, String pattern) {
        if (DataCheckUtil.isEmpty(question.getSureAnswers()) || DataCheckUtil.isEmpty(question.getNoAnswers())) {
            if (listener != null) {
                listener.onFailed(TAG + ":答案域为空");
            }
            return;
        }
        this.question = question;
        questionPath = path;
        attemptCount = 0;
        if (analyzer == null) {
            analyzer = new SongAnalyzeHelper();
            analyzer.setListener(this);
            analyzer.setTimeoutMillis(timeoutMillis);
            analyzer.setPattern(pattern);
        }
        analyzer.setAnswers(this.question.getSureAnswersPy(), this.question.getNoAnswersPy());

    }

    public void startPlayback() {
        // The capture thread is created lazily after stopAll, and it hands the analyzer its own
        // copy of each chunk.
        if (audioThread == null) {
            audioThread = new AudioThread();
            audioThread.setAudioCaptureListener(new AudioCaptureListener() {
                @Override
                public void onAudioCaptured(byte[] data, int length) {
                    if (analyzer != null) {
                        analyzer.onAudioData(data.clone(), length);
                    }
                }
            });
        }
        if (analyzer != null) {
            // Called before startCapture, so the analyzer's output file is open before the first
            // chunk arrives.
            analyzer.startAudioRecord(AudioThread.getRecordIndex());
        }
        audioThread.startCapture();

        if (player == null) {
            player = new SongPlayerManager();
            player.setListener(this);
        }
        // The first play uses the question's TTS URL, while replays after a mismatch use the
        // stored questionPath.
        player.play(resolvePath(question.getQuestionTtsUrl()));
    }


    /**
     * Capture stops before stopAudioRecord, so the wav header goes on after the last chunk. The
     * analyzer is kept and reused by the next startPlayback.
     */
    public void stopAll() {
        if (audioThread != null) {
            audioThread.stopCapture();
            audioThread = null;
        }
        if (analyzer != null) {
            analyzer.stopAudioRecord();
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onPrepared2() {
        Log.d(TAG, "playStart: 试音播放开始");
        // Runs at the start of every play, including replays, so recognition pauses while the
        // prompt is playing.
        EncodeConfig.encodeDebug = false;
        if (listener != null) {
            listener.onPlayStarted(attemptCount > 0);
        }
    }

    @Override
    public void onCompletion2() {
        Log.d(TAG, "playComplete: 试音播放完成");
        // Setting the flag here starts the analyzer's capture period; its next chunk sees the
        // change and begins recognition or silence timing.
        EncodeConfig.encodeDebug = true;
        if (listener != null) {
            listener.onPlayFinished(attemptCount > 0);
        }
    }

    @Override
    public void onError2() {
        stopAll();
        if (listener != null) {
            listener.onFailed("试音播放问题");
        }
    }

    @Override
    public void onProgress(long songTs, long curTs) {
        if (listener != null) {
            listener.onProgress();
        }
    }


    @Override
    public void onSongStart(long songTs) { }


    @Override
    public void onSureAnswer(String answer) {
        stopAll();
        if (listener != null) {
            listener.onRecordResult(attemptCount > 0);
        }
    }

    @Override
    public void onError3(String errMessage) {
        stopAll();
        if (listener != null) {
            listener.onFailed(errMessage);
        }
    }

    @Override
    public void onNoAnswer(String answer) {
        stopAll();
        if (listener != null) {
            listener.onFailed("检测有否定作答,请重新录制");
        }
    }

    @Override
    public void onMismatch(String answer) {
        attemptCount++;
        // If repeatNum is missing or not a number, it stays 1, so the first mismatch fails. With
        // repeatNum "3", the first two mismatches replay the question and the third reports
        // onFailed.
        Integer repeatNum = 1;
        try {
            repeatNum = Integer.valueOf(question.getRepeatNum());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (attemptCount < repeatNum) {
            // Only the player restarts; capture and the analyzer keep running, and onPrepared2
            // clears the flag again for the replay.
            player.play(resolvePath(questionPath));
        } else {
            stopAll();
            if (listener != null) {
                listener.onFailed("语音比对失败,请重新录制");
            }
        }
    }

    @Override
    public void onTimeout() {
        stopAll();
        if (listener != null) {
            listener.onFailed("因您长时间未做答，此次录制失败，请重新录制");
        }
    }


    @Override
    public void onRecognizeFinished() { }


    /**
     * Maps a question path to an absolute path through AQVideoRecordManager's output file lookup.
     */
    private String resolvePath(String path) {
        return AQVideoRecordManager.getInstance().getOutputFile(path).getAbsolutePath();
    }

    public interface AuditionListener {
        void onProgress();
        void onFailed(String message);
        void onPlayStarted(boolean isAttempt);
        void onPlayFinished(boolean isAttempt);
        void onRecordResult(boolean isAttempt);
    }
}
