/*
 * Runs a scripted audio-and-video answer session. First a single audition question is played and
 * checked. Once the user confirms, camera and microphone recording starts, and each question's
 * clip is played in turn while the captured audio is fed to a SongAnalyzeHelper that judges the
 * spoken reply. The playback listeners switch the panel between a prompting state and an answering
 * state, and write per-question timestamps, measured from startTime, into the view model's
 * CheckVideoInfoModel. The analyzer callbacks either advance currentQuestionIndex, replay a prompt
 * until the question's repeat limit is reached, or stop recording and show an error dialog. When
 * the index passes the last question, recording stops and the output file path is handed to the
 * view model for upload.
 */
package tech.cylavik.com.aqvideoV3record.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fennevex.av.AudioCaptureListener;
import com.fennevex.av.Warp_Audio;
import com.fennevex.av.analyze.DiscernSongListener;
import com.fennevex.av.analyze.SongAnalyzeHelper;
import com.fennevex.av.audition.AuditionHelper;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import tech.cylavik.com.aqvideoV3record.AQVideoRecordManager;
import tech.cylavik.com.aqvideoV3record.R;
import tech.cylavik.com.aqvideoV3record.encoder.EncodeConfig;
import tech.cylavik.com.aqvideoV3record.listener.OkCancelListener;
import tech.cylavik.com.aqvideoV3record.listener.RecordManager;
import tech.cylavik.com.aqvideoV3record.model.AQRecordInitmodel;
import tech.cylavik.com.aqvideoV3record.model.CheckVideoInfoModel;
import tech.cylavik.com.aqvideoV3record.model.NativeTimeDotModel;
import tech.cylavik.com.aqvideoV3record.statistic.AQRecordV2EventType;
import tech.cylavik.com.aqvideoV3record.statistic.StatisticTool;
import tech.cylavik.com.aqvideoV3record.util.CameraUtils;
import tech.cylavik.com.aqvideoV3record.util.CountTimeHelper;
import tech.cylavik.com.aqvideoV3record.util.SongPlayerManager;
import tech.cylavik.com.aqvideoV3record.videorecord.CameraGLView;
import tech.cylavik.com.aqvideoV3record.videorecord.encoder.MediaAudioEncoder;
import tech.cylavik.com.aqvideoV3record.videorecord.encoder.MediaEncoder;
import tech.cylavik.com.aqvideoV3record.videorecord.encoder.MediaMuxerWrapper;
import tech.cylavik.com.aqvideoV3record.videorecord.encoder.MediaVideoEncoder;
import tech.cylavik.com.aqvideoV3record.viewmodel.AQRecordVideoV2ViewModel;

public class AQRecordVideoV2Activity extends AppCompatActivity implements View.OnClickListener {
    public static final String TAG = "AQRecordVideoV2_VIEW";
    /**
     * Zero-based index into the question list, and also into the view model's video pieces and ASR
     * result lists, so all three lists are read at the same position. Equal to the list size means
     * every question has been answered.
     */
    private int currentQuestionIndex;
    /**
     * Failed attempts (unclear or silent) on the current question. It is reset to 0 only when the
     * question's own clip finishes, not when a repeat prompt finishes, so attempts keep adding up
     * across retries.
     */
    private int currentQuestionAnswerCount = 0;
    private CountTimeHelper countTimeHelper;
    private AQRecordInitmodel questionModel;
    private AQRecordInitmodel.DataBean.AuditionQuestionBean auditionModel;
    AQRecordVideoV2ViewModel viewModel;
    private AudioAnalyzeView analyzeView;
    private View questionPannelView;
    /**
     * Set in onStop. onResume then shows a dialog whose confirmation finishes the activity,
     * because a stopped recording is not resumed.
     */
    private boolean isStopRecord = false;
    /**
     * Intent extra key under which onCreate expects an AQRecordInitmodel. initDataAndBinding
     * dereferences the model without a null check, so the extra is required.
     */
    public static final String EXTRA_QUESTION_MODEL = "extra_question_model";
    private MediaMuxerWrapper mMuxer;
    private CameraGLView cameraGLView;
    private boolean isFront;
    /**
     * Shared by the error dialogs: confirming closes the activity, and onDestroy then reports the
     * failure through the manager callback.
     */
    private OkCancelListener errorMessageDialogListener = new OkCancelListener() {
        @Override
        public void ok() {
            finish();
        }

        @Override
        public void cancel() {

        }
    };

    //先播报题目，然后语音截取
    private SongPlayerManager.SongPlayerListener questionPlayListener = new SongPlayerManager.SongPlayerListener() {
        @Override
        public void playStart() {
            questionPannelView.setSelected(false);
            // Shown one-based, e.g. index 0 of 5 questions displays 1/5.
            updateProgress(currentQuestionIndex + 1, questionModel.getData().getQuestionList().size());
            AQRecordInitmodel.DataBean.QuestionListBean questionListBean = questionModel.getData().getQuestionList().get(currentQuestionIndex);
            // The analyzer is loaded with this question's accepted and rejected pinyin answers
            // before the reply is heard.
            songAnalyzeHelper.setAnswers(questionListBean.getSureAnswerPinyin(), questionListBean.getNoSureAnswerPinyin());
            updateCurrentQuestionShow(questionListBean);
            questionTitleTextView.setText("播报时，请不要发声");
            questionTitleTextView.setTextColor(Color.RED);
            analyzeView.updateStatus(AudioAnalyzeView.AudioAnalyzeResult.DEFAULT, "");
            // The answer window of question i-1 ends when question i starts playing. The last
            // question's answer end is set in playCurrentSong instead. Times are milliseconds
            // since startTime.
            if (currentQuestionIndex > 0) {
                CheckVideoInfoModel.AnswerQuestionModel answerQuestionModel = viewModel.getCheckVideoInfoModel().getVideoPieces().get(currentQuestionIndex - 1);
                answerQuestionModel.setAnswerEndTime(System.currentTimeMillis() - startTime);
            }
            updateQuestionTitleImageStatus(true, true);
        }

        @Override
        public void playComplete() {
            currentQuestionAnswerCount = 0;
            // Sets the shared EncodeConfig flag once the prompt has finished. canGoNextQuestion
            // clears it on a failed attempt, and repeatSongPlayListener sets it again after its
            // prompt.
            EncodeConfig.isClipAudioData = true;
            AQRecordInitmodel.DataBean.QuestionListBean questionListBean = questionModel.getData().getQuestionList().get(currentQuestionIndex);
            // Requires at least one sure answer; the first one is shown in red through HTML as the
            // reply the user should speak.
            String showText = String.format(Locale.CHINA, "如无异议，请回答:<font color='%s'>%s</font>", "#FF0000", questionListBean.getSureAnswers().get(0));
            questionTitleTextView.setText(Html.fromHtml(showText));
            questionTitleTextView.setTextColor(Color.BLACK);
            questionPannelView.setSelected(true);
            analyzeView.updateStatus(AudioAnalyzeView.AudioAnalyzeResult.AUDIO_INPUT, "");
            CheckVideoInfoModel.AnswerQuestionModel answerQuestionModel = viewModel.getCheckVideoInfoModel().getVideoPieces().get(currentQuestionIndex);
            // Question end time for the current piece, in milliseconds since startTime.
            answerQuestionModel.setQuestionEndTime(System.currentTimeMillis() - startTime);
            updateQuestionTitleImageStatus(true, false);
        }

        @Override
        public void playError() {
            // A playback failure is tracked and ends the session. stopRecord(null) passes no
            // listener, so the upload in playCurrentSong does not run.
            JSONObject failureJson = StatisticTool.generatorModel(AQRecordV2EventType.TYPE_MEDIA_PLAY, "record", "录制阶段语音播报失败", "录制阶段语音播报失败");
            AQVideoRecordManager.getInstance().trackJSONString(failureJson.toString());
            stopRecord(null);
            viewModel.showMessageDialog("", "问题tts播报信息异常:index:" + currentQuestionIndex, "我知道了", errorMessageDialogListener);
        }
    };

    /**
     * Listens to the retry prompt played by playRepeatAnswerSong. Unlike questionPlayListener, it
     * records no timestamps, reloads no answers and leaves the attempt count as it is.
     */
    private SongPlayerManager.SongPlayerListener repeatSongPlayListener = new SongPlayerManager.SongPlayerListener() {
        @Override
        public void playStart() {
            questionPannelView.setSelected(false);
            updateQuestionTitleImageStatus(true, true);
        }

        @Override
        public void playComplete() {
            EncodeConfig.isClipAudioData = true;
            questionPannelView.setSelected(true);
            analyzeView.updateStatus(AudioAnalyzeView.AudioAnalyzeResult.AUDIO_INPUT, "");
            updateQuestionTitleImageStatus(true, false);
        }

        @Override
        public void playError() {
            JSONObject failureJson = StatisticTool.generatorModel(AQRecordV2EventType.TYPE_MEDIA_PLAY, "record", "录制阶段语音播报失败", "录制阶段语音播报失败");
            AQVideoRecordManager.getInstance().trackJSONString(failureJson.toString());
            stopRecord(null);
            viewModel.showMessageDialog("", "问题tts播报信息异常:index:" + currentQuestionIndex, "我知道了", errorMessageDialogListener);
        }
    };

    /**
     * Analyzer callbacks for the reply to currentQuestionIndex. Each one writes into the video
     * piece or ASR entry at that index, so the index must only move once a callback has finished
     * with it, as success does.
     */
    private DiscernSongListener questionAnalyzeListener = new DiscernSongListener() {

        @Override
        public void startPrepareCutDot(long readyStartTime) {
            // Each detected speech start appends a new dot. analyzeStart then fills in the cut
            // window of the last dot, so the two calls are expected in that order.
            List<NativeTimeDotModel> nativeDots = viewModel.getCheckVideoInfoModel().getVideoPieces().get(currentQuestionIndex).getNativeTimeDotModels();
            NativeTimeDotModel nativeTimeStartModel = new NativeTimeDotModel(readyStartTime);
            nativeDots.add(nativeTimeStartModel);
        }

        @Override
        public void analyzeStart(long needCutStartTime, long needCutEndTime) {
            analyzeView.updateStatus(AudioAnalyzeView.AudioAnalyzeResult.ANALYZING, "");
            List<NativeTimeDotModel> nativeDots = viewModel.getCheckVideoInfoModel().getVideoPieces().get(currentQuestionIndex).getNativeTimeDotModels();
            // If no start dot was recorded, the cut window is not stored anywhere.
            if (nativeDots.size() > 0) {
                NativeTimeDotModel nativeTimeDotModel = nativeDots.get(nativeDots.size() - 1);
                nativeTimeDotModel.setCutStartTime(needCutStartTime);
                nativeTimeDotModel.setCutEndTime(needCutEndTime);
            }
        }

        @Override
        public void success(String answer) {
            AqVideoV2ToastUtil.showToast(AQRecordVideoV2Activity.this, "识别成功");
            analyzeView.updateStatus(AudioAnalyzeView.AudioAnalyzeResult.ANALYZE_SUCCESS, "识别成功");
            // The ASR text is stored before the index moves, and then the next clip is played.
            // After the last question, playCurrentSong stops and uploads instead.
            viewModel.getCheckVideoInfoModel().getAsrResults().get(currentQuestionIndex).getAnswerAsr().add(answer);
            currentQuestionIndex++;
            playCurrentSong();
        }

        @Override
        public void failure(String answer) {
            // A reply matching the rejection pattern is final: there is no retry, recording stops,
            // and the user has to record again from the start.
            JSONObject failureJson = StatisticTool.generatorModel(AQRecordV2EventType.TYPE_ANALYZE_AUDIO, "record_error", "回答是:" + answer, "回答失败");
            AQVideoRecordManager.getInstance().trackJSONString(failureJson.toString());
            analyzeView.updateStatus(AudioAnalyzeView.AudioAnalyzeResult.ANALYZE_ERROR, "识别失败");
            stopRecord(null);
            viewModel.showMessageDialog("本次录制失败", "您在本题的回答中包含否定信息，请重新录制（如果您对于题目中的信息有异议，建议先与相关工作人员确认后，以免减少重复录制的情况发生）", "我知道了",errorMessageDialogListener);
        }

        @Override
        public void analyzeEnd() {

        }

        @Override
        public void weizhi(String text) {
            // A reply matching neither the accepted nor the rejected answers counts as one attempt
            // and replays the generic repeat prompt.
            JSONObject timeoutJson = StatisticTool.generatorModel(AQRecordV2EventType.TYPE_ANALYZE_AUDIO, "record_no_known", "回答是:" + text, "回答失败");
            AQVideoRecordManager.getInstance().trackJSONString(timeoutJson.toString());
            canGoNextQuestion(false, text, "语音比对失败,请重新作答");
        }

        @Override
        public void weiDa() {
            // No reply arrived within the silence timeout. This counts as an attempt and plays the
            // long-silence prompt instead of the generic one.
            canGoNextQuestion(true, "", "您需要在提问结束后的3秒内回答，请继续回答");
        }

        @Override
        public void error(String message) {
            // A failed analysis request stops the session at once, no matter how many attempts
            // remain.
            JSONObject timeoutJson = StatisticTool.generatorModel(AQRecordV2EventType.TYPE_ANALYZE_AUDIO, "record_api_error", null, message);
            AQVideoRecordManager.getInstance().trackJSONString(timeoutJson.toString());
            analyzeView.updateStatus(AudioAnalyzeView.AudioAnalyzeResult.ANALYZE_ERROR, "识别失败");
            AqVideoV2ToastUtil.showToast(AQRecordVideoV2Activity.this, "识别失败");
            analyzeView.updateStatus(AudioAnalyzeView.AudioAnalyzeResult.ANALYZE_ERROR, "识别失败");
            stopRecord(null);
            viewModel.showMessageDialog("", "识别接口请求失败:error:" + message, "我知道了", errorMessageDialogListener);
        }
    };

    /**
     * Needs questionModel to be set already. Only the first audition question is used, and the
     * analyzer gets the rejection pattern and silence timeout from the ext block before it
     * receives any audio.
     */
    private void initDataAndBinding() {
        auditionModel = questionModel.getData().getAuditionQuestion().get(0);
        viewModel = new AQRecordVideoV2ViewModel(this, questionModel.getData().getQuestionList());
        songAnalyzeHelper = new SongAnalyzeHelper();
        songAnalyzeHelper.setFailPattern(questionModel.getData().getExt().getNoAnswersReg());
        songAnalyzeHelper.setSilenceTimeout((long) questionModel.getData().getExt().getNoAnswersTime());
        songAnalyzeHelper.setListener(questionAnalyzeListener);
    }

    private long startTime;

    private AuditionHelper auditionHelper;

    /**
     * The audition runs through its own AuditionHelper, which plays, listens and judges apart from
     * the main recording. Success opens a dialog whose OK calls startRecord and whose cancel marks
     * the session cancelled and finishes.
     */
    private void startAudition() {
        JSONObject startJson = StatisticTool.generatorModel(AQRecordV2EventType.TYPE_AUDITION, "start", "开始试音", "");
        AQVideoRecordManager.getInstance().trackJSONString(startJson.toString());
        auditionHelper = new AuditionHelper(new AuditionHelper.AuditionListener() {

            @Override
            public void playStart(boolean isQuestion) {
                questionView.setText(auditionModel.getQuestionName());
                questionView.scrollTo(0, 0);
                questionPannelView.setSelected(false);
                if (isQuestion) {
                    questionTitleTextView.setText("播报问题时，请不要发声");
                    questionTitleTextView.setTextColor(Color.RED);
                } else {
                    questionTitleTextView.setText("试音");
                    questionTitleTextView.setTextColor(AQVideoRecordManager.getThemeColorInt());
                }
                updateQuestionTitleImageStatus(true, true);
            }

            @Override
            public void playComplete(boolean isQuestion) {
                analyzeView.updateStatus(AudioAnalyzeView.AudioAnalyzeResult.AUDIO_INPUT, "识别成功");
                // When isQuestion is false, this text is replaced straight away below, so it only
                // stays visible after the question part of the audition.
                questionTitleTextView.setText(":" + auditionModel.getSureAnswers().get(0));
                questionPannelView.setSelected(true);
                if (!isQuestion) {
                    String showText = String.format(Locale.CHINA, "如无异议，请回答:<font color='%s'>%s</font>", "#FF0000", auditionModel.getSureAnswers().get(0));
                    questionTitleTextView.setText(Html.fromHtml(showText));
                    questionTitleTextView.setTextColor(Color.BLACK);
                }
                updateQuestionTitleImageStatus(true, false);
            }

            @Override
            public void analyzeStart() {
                analyzeView.updateStatus(AudioAnalyzeView.AudioAnalyzeResult.ANALYZING, "");
            }

            @Override
            public void success(boolean isQuestion) {
                JSONObject successJson = StatisticTool.generatorModel(AQRecordV2EventType.TYPE_AUDITION, "end", "success", "");
                AQVideoRecordManager.getInstance().trackJSONString(successJson.toString());
                analyzeView.updateStatus(AudioAnalyzeView.AudioAnalyzeResult.ANALYZE_SUCCESS, "识别成功");
                viewModel.showConfireMessageDialog(null, "试音成功，点击\"开始录制\"后请自主回答问题，切勿有其余干扰声", "取消", "开始录制", new OkCancelListener() {
                    @Override
                    public void ok() {
                        startRecord();
                    }

                    @Override
                    public void cancel() {
                        viewModel.setCancelRecord(true);
                        finish();
                    }
                });

            }

            @Override
            public void error(String msg) {
                JSONObject errorJson = StatisticTool.generatorModel(AQRecordV2EventType.TYPE_AUDITION, "end", "error", msg);
                AQVideoRecordManager.getInstance().trackJSONString(errorJson.toString());
                analyzeView.updateStatus(AudioAnalyzeView.AudioAnalyzeResult.ANALYZE_ERROR, "识别失败");
                // Before startRecord has run, mMuxer is null. So only the audition and timer are
                // stopped and the recorder listener is told recordStop.
                stopRecord(null);
                viewModel.showMessageDialog("本次录制失败", msg, "我知道了", errorMessageDialogListener);
            }
        });
        auditionHelper.prepare(auditionModel, auditionModel.getQuestionTtsUrl(), questionModel.getData().getExt().getNoAnswersTime(), questionModel.getData().getExt().getNoAnswersReg());
        // The audition starts 200 ms after prepare, through a runnable posted on a view.
        timeCountTextView.postDelayed(new Runnable() {
            @Override
            public void run() {
                auditionHelper.startAudition();
            }
        }, 200);

    }

    /**
     * Counts a failed attempt on the current question. With a repeat limit of 3, attempts 1 and 2
     * replay a prompt and attempt 3 ends the session; with a limit of 1 or less, the first attempt
     * fails. The answer text (empty for silence) is added to the ASR results in both cases.
     */
    private void canGoNextQuestion(boolean isLongTimeNoAnswer, String answer, String message) {
        currentQuestionAnswerCount++;
        // The flag stays cleared while the retry prompt plays, and
        // repeatSongPlayListener.playComplete sets it again.
        EncodeConfig.isClipAudioData = false;
        AQRecordInitmodel.DataBean.QuestionListBean questionListBean = questionModel.getData().getQuestionList().get(currentQuestionIndex);
        if (currentQuestionAnswerCount < questionListBean.getRepeatNum()) {
            analyzeView.updateStatus(AudioAnalyzeView.AudioAnalyzeResult.ANALYZE_ERROR, message);
            AqVideoV2ToastUtil.showToast(AQRecordVideoV2Activity.this, message);
            playRepeatAnswerSong(isLongTimeNoAnswer);
        } else {
            AqVideoV2ToastUtil.showToast(AQRecordVideoV2Activity.this, "本地作答时间及重试次数已超限，请重新录制");
            analyzeView.updateStatus(AudioAnalyzeView.AudioAnalyzeResult.ANALYZE_ERROR, "本地作答时间及重试次数已超限，请重新录制");
            stopRecord(null);
            viewModel.showMessageDialog("本次录制失败", "您在本题的回答过程中，并没有按规定时间或题目要求作答，请重新录制（如果您尝试多次仍失败，请联系相关工作人员或运营人员）", "我知道了", errorMessageDialogListener);
        }
        viewModel.getCheckVideoInfoModel().getAsrResults().get(currentQuestionIndex).getAnswerAsr().add(answer);
    }

    /**
     * Uses the long-silence prompt when the attempt timed out, otherwise the generic repeat
     * prompt. It plays the file that getSongFile returns for that URL.
     */
    private void playRepeatAnswerSong(boolean isLongTimeNoAnswer) {
        String ttsUrl = questionModel.getData().getExt().getRepeatAnswer().getUrl();
        if (isLongTimeNoAnswer) {
            ttsUrl = questionModel.getData().getExt().getLongTimeNoAnswer().getUrl();
        }
        File file = AQVideoRecordManager.getInstance().getSongFile(ttsUrl);
        viewModel.play(file.getAbsolutePath(), repeatSongPlayListener);
    }


    private View switchCameraButton;
    private TextView timeCountTextView;
    private ImageView questionTitleImageView;
    private TextView questionView;
    private TextView questionProgressTextView;
    private TextView questionTitleTextView;

    private SongAnalyzeHelper songAnalyzeHelper;

    /**
     * Must run before initDataAndBinding and startAudition, because their callbacks write to the
     * views looked up here.
     */
    private void initViews() {
        analyzeView = findViewById(R.id.analyze_view);
        questionPannelView = findViewById(R.id.questionPanel);
        timeCountTextView = findViewById(R.id.time_count);
        switchCameraButton = findViewById(R.id.switchCameraButton);
        questionView = findViewById(R.id.questionText);
        questionView.setMovementMethod(ScrollingMovementMethod.getInstance());
        questionProgressTextView = findViewById(R.id.questionProgressText);
        questionTitleTextView = findViewById(R.id.questionTitleText);


        CameraUtils.getVideoRecordSize(isFront ? 1 : 0);
        questionTitleImageView = findViewById(R.id.questionTitleImage);
        cameraGLView = findViewById(R.id.cameraGLView);
        // The timer shows elapsed time in timeCountTextView. startRecord starts it and stopRecord
        // stops it.
        countTimeHelper = new CountTimeHelper(timeCountTextView);


    }

    private void initListener() {
        switchCameraButton.setOnClickListener(this);
        findViewById(R.id.leftBack).setOnClickListener(this);
    }

    /**
     * Steps run in order: the recorder listener and tracking are notified, then startRecording
     * creates the muxer. If that failed, mMuxer is null and the method returns. Otherwise the
     * camera switch is hidden for the rest of the session, the timer starts and the first question
     * plays.
     */
    public void startRecord() {
        if (RecordManager.getInstance().getRecordListener() != null) {
            RecordManager.getInstance().getRecordListener().recordStart();
        }
        JSONObject startRecordJson = StatisticTool.generatorModel(AQRecordV2EventType.TYPE_RECORD, "start", "开始录制", null);
        AQVideoRecordManager.getInstance().trackJSONString(startRecordJson.toString());
        startRecording();
        if (mMuxer == null) {
            return;
        }
        switchCameraButton.setVisibility(View.GONE);
        countTimeHelper.start();
        playCurrentSong();
        // startTime is taken after playback has been requested. Every timestamp stored in the
        // video pieces is an offset from this value.
        startTime = System.currentTimeMillis();
    }


    /**
     * Called from error paths, onStop and onDestroy, often more than once. The audition and timer
     * are stopped and recordStop is sent each time, but stopRecording only acts while mMuxer is
     * non-null.
     */
    final void stopRecord(MediaMuxerWrapper.VideoRecordListener videoRecordListener) {
        if (auditionHelper != null) {
            auditionHelper.stopAudition();
        }
        if (countTimeHelper != null) {
            countTimeHelper.stop();
        }
        stopRecording(videoRecordListener);
        if (RecordManager.getInstance().getRecordListener() != null) {
            RecordManager.getInstance().getRecordListener().recordStop();
        }
    }

    /**
     * Either plays the clip for currentQuestionIndex or, once the index equals the list size, ends
     * the session with an upload.
     */
    private void playCurrentSong() {
        if (currentQuestionIndex >= questionModel.getData().getQuestionList().size()) {
            Log.d(TAG, "playCurrentSong: 录制完成");
            AqVideoV2ToastUtil.showToast(this, "录制完成");
            // Closes the last question's answer window, because no later playStart will do it.
            CheckVideoInfoModel.AnswerQuestionModel answerQuestionModel = viewModel.getCheckVideoInfoModel().getVideoPieces().get(currentQuestionIndex - 1);
            answerQuestionModel.setAnswerEndTime(System.currentTimeMillis() - startTime);
            // This listener runs when the muxer reports it has stopped. It reads filePath, which
            // stopRecording sets from the muxer right after asking it to stop.
            stopRecord(new MediaMuxerWrapper.VideoRecordListener() {
                @Override
                public void stopRecord() {
                    viewModel.uploadVideoAndVideoInfos(filePath);
                    JSONObject infoJson = StatisticTool.generatorModel(AQRecordV2EventType.TYPE_RECORD, "end", new Gson().toJson(viewModel.getCheckVideoInfoModel()), "");
                    AQVideoRecordManager.getInstance().trackJSONString(infoJson.toString());
                }
            });
            return;
        }
        String url = questionModel.getData().getQuestionList().get(currentQuestionIndex).getQuestionTtsUrl();
        File file = AQVideoRecordManager.getInstance().getSongFile(url);
        viewModel.play(file.getAbsolutePath(), questionPlayListener);
    }

    private void updateProgress(int progress, int max) {
        // Only the "current/" part is colored; e.g. 2 and 5 give a green "2/" followed by 5.
        questionProgressTextView.setText(Html.fromHtml(String.format(Locale.CHINA, "<font color='#27FF1F'>%d/</font>%d", progress, max)));
    }

    /**
     * Shows the speaker icon while a prompt plays and the microphone icon while a reply is
     * expected. Every call in this class passes true for visibility.
     */
    private void updateQuestionTitleImageStatus(boolean isVisiable, boolean isVoiceTts) {
        if (isVisiable) {
            questionTitleImageView.setVisibility(View.VISIBLE);
            questionTitleImageView.setImageResource(isVoiceTts ? R.drawable.ic_aqv2_voice : R.drawable.ic_aqv2_record_audio);
        } else {
            questionTitleImageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Uses the colored HTML question name, and falls back to the plain name if parsing throws.
     * Nothing changes when the plain name is null or empty.
     */
    private void updateCurrentQuestionShow(AQRecordInitmodel.DataBean.QuestionListBean questionListBean) {
        if (questionListBean == null || TextUtils.isEmpty(questionListBean.getQuestionName())) {
            return;
        }
        try {
            Spanned spanned = Html.fromHtml(questionListBean.getQuestionNameColor());
            questionView.setText(spanned);
        } catch (Exception e) {
            e.printStackTrace();
            questionView.setText(questionListBean.getQuestionName());
        }
        questionView.scrollTo(0, 0);
    }

    /**
     * Output file of the last recording that was stopped; null until stopRecording has run with a
     * live muxer.
     */
    private String filePath;

    /**
     * to open mic
     */
    private void startRecording() {
        // The analyzer's audio recording starts before the muxer. The audio encoder's capture
        // callback forwards each buffer to songAnalyzeHelper, so analysis sees the same audio the
        // encoder captures.
        try {
            EncodeConfig.isStartRecord = true;
            songAnalyzeHelper.startAudioRecord(1024);
            mMuxer = new MediaMuxerWrapper();
            MediaVideoEncoder mediaVideoEncoder = new MediaVideoEncoder(mMuxer, mMediaEncoderListener, cameraGLView.getVideoWidth(), cameraGLView.getVideoHeight());
            MediaAudioEncoder mediaAudioEncoder = new MediaAudioEncoder(mMuxer, mMediaEncoderListener, new AudioCaptureListener() {
                @Override
                public void onCaptureListener(byte[] buffer, int length) {
                    songAnalyzeHelper.onAudioData(buffer, length);
                }
            });
            mMuxer.prepare();
            mMuxer.startRecording();
        } catch (final IOException e) {
            Log.e(TAG, "startRecording: ", e);
            stopRecord(null);
            mMuxer = null;
            viewModel.showMessageDialog("", "录制启动失败:error:" + e.getMessage(), "我知道了", errorMessageDialogListener);
        }
    }

    /**
     * request stop recording
     */
    private void stopRecording(MediaMuxerWrapper.VideoRecordListener listener) {
        // Only the first call after a start does anything here, because the block clears mMuxer.
        if (mMuxer != null) {
            if (songAnalyzeHelper != null) {
                songAnalyzeHelper.stopAudioRecord();
            }
            mMuxer.stopRecording(listener);
            // The path is read after the stop request, and the reference is dropped so later calls
            // skip this block. Dot info and a tracking event are saved whenever a live recording
            // stops, failed ones included.
            filePath = mMuxer.getOutputPath();
            EncodeConfig.isStartRecord = false;
            mMuxer = null;
            StatisticTool.saveDotInfo(viewModel.getCheckVideoInfoModel());
            JSONObject endJson = StatisticTool.generatorModel(AQRecordV2EventType.TYPE_RECORD, "end", new Gson().toJson(viewModel.getCheckVideoInfoModel()), "");
            AQVideoRecordManager.getInstance().trackJSONString(endJson.toString());
        }

    }

    /**
     * callback methods from encoder
     */
    private final MediaEncoder.MediaEncoderListener mMediaEncoderListener = new MediaEncoder.MediaEncoderListener() {
        @Override
        public void onPrepared(final MediaEncoder encoder) {
            if (encoder instanceof MediaVideoEncoder) {
                cameraGLView.setVideoEncoder((MediaVideoEncoder) encoder);
            }
        }

        @Override
        public void onStopped(final MediaEncoder encoder) {
            if (encoder instanceof MediaVideoEncoder) {
                cameraGLView.setVideoEncoder(null);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqrecord_video_v2);
        getWindow().addFlags(128);
        // If the extra is missing or of another type, questionModel stays null. Setup then runs in
        // order: views, listeners, data, and the audition last.
        Serializable serializable = getIntent().getSerializableExtra(EXTRA_QUESTION_MODEL);
        if (serializable != null && (serializable instanceof AQRecordInitmodel)) {
            questionModel = (AQRecordInitmodel) serializable;
            Log.d(TAG, "onCreate: " + questionModel.toString());
        }
        initViews();
        initListener();
        initDataAndBinding();
        isFront = true;
        startAudition();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera view is resumed and paused together with the activity.
        cameraGLView.onResume();
        if (isStopRecord) {
            viewModel.showMessageDialog("", "由于您录制过程中退出界面，不能继续录制", "我知道了", errorMessageDialogListener);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraGLView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any stop of the activity, even briefly leaving it, ends the recording. The flag makes
        // onResume refuse to continue.
        stopRecord(null);
        isStopRecord = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reports the outcome when the activity goes away. If the view model does not mark the
        // recording as successful and a callback is registered, a cancelled session is reported
        // with onCancel and anything else with onError, both using the result model's message.
        stopRecord(null);
        if (viewModel != null) {
            viewModel.releaseResource();
            if (AQVideoRecordManager.getInstance().getCallback() != null && !viewModel.isAQRecordSuccess()) {
                if (viewModel.isCancelRecord()) {
                    AQVideoRecordManager.getInstance().getCallback().onCancel(viewModel.getResultModel().getMessage());
                } else {
                    AQVideoRecordManager.getInstance().getCallback().onError(viewModel.getResultModel().getMessage());
                }
            }
        }
        // The view model and timer are cleared here. Later stopRecord calls still work because
        // stopRecord checks countTimeHelper for null.
        viewModel = null;
        countTimeHelper = null;
        Warp_Audio.getInstance().release();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly. Only confirming the dialog sets the cancel
        // message and the cancel flag that onDestroy checks, then stops and finishes.
        viewModel.showConfireMessageDialog("", "关闭页面将取消录制,是否确认退出", "取消", "确认", new OkCancelListener() {
            @Override
            public void ok() {
                JSONObject backJson = StatisticTool.generatorModel(AQRecordV2EventType.TYPE_CLICK, "back", "物理键返回", "");
                AQVideoRecordManager.getInstance().trackJSONString(backJson.toString());
                viewModel.getResultModel().setMessage("手动取消录制");
                viewModel.setCancelRecord(true);
                stopRecord(null);
                finish();
            }

            @Override
            public void cancel() {
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The left back button goes through the same confirmation dialog as the hardware back key.
        if (view.getId() == R.id.leftBack) {
            onBackPressed();
        }
    }

}
