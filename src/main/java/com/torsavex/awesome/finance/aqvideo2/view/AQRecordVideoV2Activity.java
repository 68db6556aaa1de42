/*
 * Runs a spoken question-and-answer video recording session. An audition clip plays first; the
 * session then records camera video and microphone audio into a muxer while each question's TTS
 * file plays. The captured audio also goes to a speech analyzer that judges each answer. Playback
 * listeners drive the per-question UI and store question and answer end times, relative to
 * startTime, in the view model's check info. The analyzer listener advances currentQuestionIndex,
 * asks for a retry, or stops the session, and the failure paths all go through stopRecord. Once
 * the index passes the last question, the muxer is finished and its output path is uploaded;
 * lifecycle callbacks route through TraceActivity closures to the doOn* methods.
 */
package com.torsavex.awesome.finance.aqvideo2.view;

import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torsavex.awesome.apmcapture.hook.TraceActivity;
import com.torsavex.awesome.finance.aqvideo2.AQVideoRecordManager;
import com.torsavex.awesome.finance.aqvideo2.R;
import com.torsavex.awesome.finance.aqvideo2.encoder.EncodeConfig;
import com.torsavex.awesome.finance.aqvideo2.listener.OkCancelListener;
import com.torsavex.awesome.finance.aqvideo2.listener.RecordManager;
import com.torsavex.awesome.finance.aqvideo2.model.AQRecordInitmodel;
import com.torsavex.awesome.finance.aqvideo2.model.AQRecordInitmodel.DataBean.QuestionListBean;
import com.torsavex.awesome.finance.aqvideo2.model.CheckVideoInfoModel.AnswerQuestionModel;
import com.torsavex.awesome.finance.aqvideo2.model.CheckVideoInfoModel.AsrResultModel;
import com.torsavex.awesome.finance.aqvideo2.model.NativeTimeDotModel;
import com.torsavex.awesome.finance.aqvideo2.statistic.AQRecordV2EventType;
import com.torsavex.awesome.finance.aqvideo2.statistic.StatisticTool;
import com.torsavex.awesome.finance.aqvideo2.util.CameraUtils;
import com.torsavex.awesome.finance.aqvideo2.util.CountTimeHelper;
import com.torsavex.awesome.finance.aqvideo2.util.SongPlayerManager;
import com.torsavex.awesome.finance.aqvideo2.videorecord.CameraGLView;
import com.torsavex.awesome.finance.aqvideo2.videorecord.encoder.MediaAudioEncoder;
import com.torsavex.awesome.finance.aqvideo2.videorecord.encoder.MediaEncoder;
import com.torsavex.awesome.finance.aqvideo2.videorecord.encoder.MediaMuxerWrapper;
import com.torsavex.awesome.finance.aqvideo2.videorecord.encoder.MediaVideoEncoder;
import com.torsavex.awesome.finance.aqvideo2.viewmodel.AQRecordVideoV2ViewModel;
import com.torsavex.awesome.finance.stt.AudioCaptureListener;
import com.torsavex.awesome.finance.stt.Warp_Audio;
import com.torsavex.awesome.finance.stt.analyze.DiscernSongListener;
import com.torsavex.awesome.finance.stt.analyze.SongAnalyzeHelper;
import com.torsavex.awesome.finance.stt.audition.AuditionHelper;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

public class AQRecordVideoV2Activity extends AppCompatActivity implements View.OnClickListener {
    public static final String TAG = "AQRecordVideoV2_VIEW";

    /**
     * Non-null only between a successful startRecording and the next stopRecording. startRecord
     * checks it to detect a failed start, and stopRecording uses it as its guard, so a second stop
     * does no muxer work.
     */
    private MediaMuxerWrapper mMuxer;
	private TextView timeCountTextView, questionProgressTextView, questionTitleTextView;
	/**
	 * Indexes the question list and also getVideoPiecesTime and getAsrResults, so those lists need
	 * one entry per question. It is advanced only in onSureAnswer, and reaching the list size ends
	 * the session.
	 */
	private int currentQuestionIndex;
	/**
	 * Failed attempts on the current question. It is reset to 0 when a question's prompt finishes
	 * playing and compared with getRepeatNum in canGoNextQuestion.
	 */
	private int currentQuestionAnswerCount = 0;
	private View switchCameraButton, questionPannelView;
	private String filePath;
	/**
	 * isStopRecord is set in doOnStop so that the next doOnResume shows the cannot-continue
	 * dialog.
	 */
	private boolean isFront, isStopRecord = false;
	private CameraGLView cameraGLView;
	private CountTimeHelper countTimeHelper;
	private AQRecordInitmodel questionModel;
    /**
     * Wall-clock millis taken in startRecord. Every stored question or answer end time is an
     * offset from this value.
     */
    private long startTime;
    private AudioAnalyzeView analyzeView;
	private TextView questionView;
	private ImageView questionTitleImageView;
	private SongAnalyzeHelper songAnalyzeHelper;
    /**
     * First entry of getAuditionQuestion, used only by the audition flow.
     */
    private AQRecordInitmodel.DataBean.AuditionQuestionBean auditionModel;
    private AuditionHelper auditionHelper;

    public static final String EXTRA_QUESTION_MODEL = "extra_question_model";

    /**
     * Shared by the error dialogs: OK closes the activity and cancel does nothing.
     */
    private OkCancelListener errorMessageDialogListener = new OkCancelListener() {
        @Override
        public void onOk() {
            finish();
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Drives the real questions. onPrepared2 shows the question, the progress and the analyzer's
     * accepted and rejected pinyin answers, and closes the previous answer window. onCompletion2
     * opens the answer window for the current question.
     */
    private SongPlayerManager.SongPlayerListener questionPlayListener = new SongPlayerManager.SongPlayerListener() {
        @Override
        public void onPrepared2() {
            questionPannelView.setSelected(false);
            // Progress is 1-based: with index 0 of 5 questions it shows 1/5.
            updateProgress(currentQuestionIndex + 1, questionModel.getData().getQuestionList().size());
            QuestionListBean currentQuestion = questionModel.getData().getQuestionList().get(currentQuestionIndex);
            List<String> sureAnswerPinyin = currentQuestion.getSureAnswerPinyin();
            List<String> noSureAnswerPinyin = currentQuestion.getNoSureAnswerPinyin();
            songAnalyzeHelper.setAnswers(sureAnswerPinyin, noSureAnswerPinyin);
            updateCurrentQuestionShow(currentQuestion);
            questionTitleTextView.setText("播报时，请不要发声");
            questionTitleTextView.setTextColor(Color.RED);
            analyzeView.showResult(AudioAnalyzeView.AudioAnalyzeResult.DEFAULT, "");
            // Question 0 has no earlier answer to close. The last question's answer end time is
            // written in playCurrentSong instead.
            if(currentQuestionIndex > 0) {
                viewModel.getCheckVideoInfo().getVideoPiecesTime().get(currentQuestionIndex - 1).setAnswerEndTime(System.currentTimeMillis() - startTime);
            }
            updateQuestionTitleImageStatus(true, true);
        }

        @Override
        public void onCompletion2() {
        	// A new question starts with no failed attempts.
        	currentQuestionAnswerCount = 0;
        	EncodeConfig.encodeDebug = true;
            QuestionListBean currentQuestion = questionModel.getData().getQuestionList().get(currentQuestionIndex);
			// Prompts with the first sure answer in red, so getSureAnswers must not be empty.
			String answerContent = String.format(Locale.CHINA,"如无异议，请回答:<font color='%s'>%s</font>",
					"#FF0000",
					currentQuestion.getSureAnswers().get(0)
					);
			questionTitleTextView.setText(Html.fromHtml(answerContent));
            questionTitleTextView.setTextColor(Color.BLACK);
            questionPannelView.setSelected(true);
            analyzeView.showResult(AudioAnalyzeView.AudioAnalyzeResult.AUDIO_INPUT, "");
            // End of the question prompt, in ms since startTime, stored at the current index.
            viewModel.getCheckVideoInfo().getVideoPiecesTime().get(currentQuestionIndex).setQuestionEndTime(System.currentTimeMillis() - startTime);
            updateQuestionTitleImageStatus(true, false);
        }

		@Override
		public void onError2() {
			// A playback failure ends the session: it reports the event, stops recording and shows
			// a dialog whose OK closes the page.
			JSONObject errMsg = StatisticTool.buildEventJson(AQRecordV2EventType.TYPE_MEDIA_PLAY, "record", "录制阶段语音播报失败", "录制阶段语音播报失败");
			AQVideoRecordManager.getInstance().reportEvent(errMsg.toString());
		    stopRecord(null);
		    viewModel.showMessageDialog("", "问题tts播报信息异常:index:" + currentQuestionIndex, "我知道了",
                    errorMessageDialogListener);
		}
    };

	/**
	 * Plays the retry prompt chosen by playRepeatAnswerSong. Unlike questionPlayListener it leaves
	 * the question text, progress, analyzer answers and stored times untouched and only switches
	 * the panel and icon between speaking and listening.
	 */
	private SongPlayerManager.SongPlayerListener repeatSongPlayListener = new SongPlayerManager.SongPlayerListener() {
		@Override
		public void onPrepared2() {
			questionPannelView.setSelected(false);
			updateQuestionTitleImageStatus(true, true);
		}

		@Override
		public void onCompletion2() {
			EncodeConfig.encodeDebug = true;
			questionPannelView.setSelected(true);
			analyzeView.showResult(AudioAnalyzeView.AudioAnalyzeResult.AUDIO_INPUT, "");
			updateQuestionTitleImageStatus(true, false);
		}

		@Override
		public void onError2() {
			JSONObject errMsg = StatisticTool.buildEventJson(AQRecordV2EventType.TYPE_MEDIA_PLAY, "record", "录制阶段语音播报失败", "录制阶段语音播报失败");
			AQVideoRecordManager.getInstance().reportEvent(errMsg.toString());
			stopRecord(null);
			viewModel.showMessageDialog("", "问题tts播报信息异常:index:" + currentQuestionIndex, "我知道了",
					errorMessageDialogListener);
		}
	};

	/**
	 * Real onCreate body, run directly or through CreateClosure. The counter increment and the
	 * finally keep cflowCounter balanced even if a step throws. Order matters: views are looked up
	 * before listeners and binding, and initDataAndBinding creates the viewModel and analyzer that
	 * startAudition's callbacks use.
	 */
	void doOnCreate(Bundle savedInstanceState, JoinPoint joinPoint) {
		TraceActivity.cflowCounter.inc();
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_aqrecord_video_v2);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

			// 数据收集
			Serializable intentSerializable = getIntent().getSerializableExtra(EXTRA_QUESTION_MODEL);
			// If the extra is missing or of another type, questionModel stays null.
			if (intentSerializable != null && intentSerializable instanceof AQRecordInitmodel) {
				questionModel = (AQRecordInitmodel) intentSerializable;
				Log.d(TAG, "onCreate: " + questionModel.toString());
			}

			initViews();
			initListener();
			initDataAndBinding();
			isFront = true;
			startAudition();
		} finally {
			TraceActivity.cflowCounter.dec();
		}
	}

	// Lifecycle calls go through the TraceActivity aspect unless already inside its control flow.
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
			if (!TraceActivity.cflowCounter.isValid()) {
				TraceActivity.aspectOf().aroundActivityMethod(
						new CreateClosure(new Object[]{this, savedInstanceState, joinPoint}).linkClosureAndJoinPoint(69648));
				return;
			}
			doOnCreate(savedInstanceState, joinPoint);
		} catch (Throwable throwable) {
			// rethrow lets checked throwables from the advice propagate unchanged.
			throw rethrow(throwable);
		}
	}

	/**
	 * Resumes the GL preview. If the activity was stopped earlier in this session, recording
	 * cannot continue and the dialog's OK closes the page.
	 */
	void doOnResume(JoinPoint joinPoint) {
		TraceActivity.cflowCounter.inc();
		try {
			super.onResume();
			cameraGLView.onResume();
			if (isStopRecord) {
				viewModel.showMessageDialog("", "由于您录制过程中退出界面，不能继续录制", "我知道了", errorMessageDialogListener);
			}
		} finally {
			TraceActivity.cflowCounter.dec();
		}
	}

	/**
	 * Same dispatch as onCreate, with ResumeClosure calling doOnResume.
	 */
	@Override
	protected void onResume() {
		try {
			JoinPoint joinPoint = Factory.makeJP(onResumeJoinPoint, this, this);
			if (!TraceActivity.cflowCounter.isValid()) {
				TraceActivity.aspectOf().aroundActivityMethod(
						new ResumeClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
				return;
			}
			doOnResume(joinPoint);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	void doOnPause(JoinPoint joinPoint) {
		TraceActivity.cflowCounter.inc();
		try {
			super.onPause();
			cameraGLView.onPause();
		} finally {
			TraceActivity.cflowCounter.dec();
		}
	}

	/**
	 * Same dispatch as onCreate, with PauseClosure calling doOnPause.
	 */
	@Override
	protected void onPause() {
		try {
			JoinPoint joinPoint = Factory.makeJP(onPauseJoinPoint, this, this);
			if (!TraceActivity.cflowCounter.isValid()) {
				TraceActivity.aspectOf().aroundActivityMethod(
						new PauseClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
				return;
			}
			doOnPause(joinPoint);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * Leaving the screen always ends recording. The flag is set after stopRecord, and the next
	 * resume reads it.
	 */
	void doOnStop(JoinPoint joinPoint) {
		TraceActivity.cflowCounter.inc();
		try {
			super.onStop();
			stopRecord(null);
			isStopRecord = true;
		} finally {
			TraceActivity.cflowCounter.dec();
		}
	}

	/**
	 * Same dispatch as onCreate, with StopClosure calling doOnStop.
	 */
	@Override
	protected void onStop() {
		try {
			JoinPoint joinPoint = Factory.makeJP(onStopJoinPoint, this, this);
			if (!TraceActivity.cflowCounter.isValid()) {
				TraceActivity.aspectOf().aroundActivityMethod(
						new StopClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
				return;
			}
			doOnStop(joinPoint);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * Stops recording and releases the view model. If an external callback is registered and
	 * nothing was submitted, it reports onCancel when recordingDone is set and onError otherwise,
	 * both with the record model's message. For example, confirming the back dialog sets the
	 * message and recordingDone, so onCancel fires.
	 */
	void doOnDestroy(JoinPoint joinPoint) {
		TraceActivity.cflowCounter.inc();
		try {
			super.onDestroy();
			stopRecord(null);
			if(viewModel != null) {
				viewModel.release();
				if(AQVideoRecordManager.getInstance().getRecordCallback() != null
						&& !viewModel.getSubmitted() ) {
					if (viewModel.getRecordingDone() ) {
						AQVideoRecordManager.getInstance().getRecordCallback().onCancel(viewModel.getRecordModel().getMessage());
					} else {
						AQVideoRecordManager.getInstance().getRecordCallback().onError(viewModel.getRecordModel().getMessage());
					}
				}
			}
			viewModel = null;
			countTimeHelper = null;
			Warp_Audio.getInstance().free();
		} finally {
			TraceActivity.cflowCounter.dec();
		}
	}

	/**
	 * Same dispatch as onCreate, with DestroyClosure calling doOnDestroy.
	 */
	@Override
    protected void onDestroy() {
		try {
			JoinPoint joinPoint = Factory.makeJP(onDestroyJoinPoint, this, this);
			if (!TraceActivity.cflowCounter.isValid()) {
				TraceActivity.aspectOf().aroundActivityMethod(
						new DestroyClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
				return;
			}
			doOnDestroy(joinPoint);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
    }

	/**
	 * Does not call super, so back never closes the page by itself. Only the dialog's OK does,
	 * after setting a cancel message and recordingDone so that doOnDestroy reports onCancel.
	 */
	void doOnBackPressed(JoinPoint joinPoint) {
		TraceActivity.cflowCounter.inc();
		try {
			viewModel.showConfirmDialog("",
					"关闭页面将取消录制,是否确认退出",
					"取消",
					"确认",
					new OkCancelListener() {
						@Override
						public void onOk() {
							JSONObject output = StatisticTool.buildEventJson(AQRecordV2EventType.TYPE_CLICK, "back", "物理键返回", "");
							AQVideoRecordManager.getInstance().reportEvent(output.toString());
							viewModel.getRecordModel().setMessage("手动取消录制");
							viewModel.setRecordingDone(true);
							AQRecordVideoV2Activity.this.stopRecord(null);
							finish();
						}

						@Override
						public void onCancel() {

						}
					});
		} finally {
			TraceActivity.cflowCounter.dec();
		}
	}

	/**
	 * Same dispatch as onCreate, with BackPressedClosure calling doOnBackPressed.
	 */
	@Override
	public void onBackPressed() {
		try {
			JoinPoint joinPoint = Factory.makeJP(onBackPressedJoinPoint, this, this);
			if (!TraceActivity.cflowCounter.isValid()) {
				TraceActivity.aspectOf().aroundActivityMethod(
						new BackPressedClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
				return;
			}
			doOnBackPressed(joinPoint);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	@Override
	public void onClick(View v) {
		// The back arrow goes through onBackPressed, so it shows the same confirm dialog as the
		// hardware key.
		if (v.getId() == R.id.leftBack) {
			onBackPressed();
		}
	}

	/**
	 * Requires at least one audition question. The analyzer gets the rejection pattern and the
	 * no-answer timeout from ext, and the timeout is cast to long.
	 */
	private void initDataAndBinding() {
        auditionModel = questionModel.getData().getAuditionQuestion().get(0);
		viewModel = new AQRecordVideoV2ViewModel(this, questionModel.getData().getQuestionList());
		songAnalyzeHelper = new SongAnalyzeHelper();
		songAnalyzeHelper.setPattern(questionModel.getData().getExt().getNoAnswersReg());
		songAnalyzeHelper.setTimeoutMillis((long) questionModel.getData().getExt().getNoAnswersTime());
		songAnalyzeHelper.setListener(questionAnalyzeListener);
    }

	/**
	 * Audition flow: report the start, build an AuditionHelper with UI callbacks, and prepare it
	 * with the audition TTS url plus the same timeout and pattern used for real questions.
	 * onRecordResult offers to start recording: OK calls startRecord, and cancel marks the session
	 * done and finishes. onFailed stops and shows an error.
	 */
	private void startAudition() {
        JSONObject output = StatisticTool.buildEventJson(AQRecordV2EventType.TYPE_AUDITION, "start", "开始试音", "");
		AQVideoRecordManager.getInstance().reportEvent(output.toString());
        auditionHelper = new AuditionHelper(new AuditionHelper.AuditionListener() {
            @Override
            public void onPlayStarted(boolean isQuestion) {
                questionView.setText(auditionModel.getQuestionName());
                questionView.scrollTo(0, 0);
                questionPannelView.setSelected(false);
                if (isQuestion) {
                    questionTitleTextView.setText("播报问题时，请不要发声");
                    questionTitleTextView.setTextColor(Color.RED);
                } else {
                    questionTitleTextView.setText("试音");
                    questionTitleTextView.setTextColor(AQVideoRecordManager.getColor());
                }
				updateQuestionTitleImageStatus(true, true);
            }

            @Override
            public void onPlayFinished(boolean isQuestion) {
				analyzeView.showResult(AudioAnalyzeView.AudioAnalyzeResult.AUDIO_INPUT, "识别成功");
                // For a question clip the title keeps this text. For the other clip it is replaced
                // just below by the red answer prompt.
                questionTitleTextView.setText(":"+auditionModel.getSureAnswers().get(0));
                questionPannelView.setSelected(true);
                if (!isQuestion) {
                     String answerContent = String.format(Locale.CHINA,"如无异议，请回答:<font color='%s'>%s</font>",
							"#FF0000",
							auditionModel.getSureAnswers().get(0)
                            );
                    questionTitleTextView.setText(Html.fromHtml(answerContent));
                    questionTitleTextView.setTextColor(Color.BLACK);
                }
				updateQuestionTitleImageStatus(true, false);
            }

            @Override
            public void onProgress() {
                analyzeView.showResult(AudioAnalyzeView.AudioAnalyzeResult.ANALYZING, "");
            }

            @Override
            public void onRecordResult(boolean success) {
                JSONObject output = StatisticTool.buildEventJson(AQRecordV2EventType.TYPE_AUDITION, "end", "success", "");
				AQVideoRecordManager.getInstance().reportEvent(output.toString());
				analyzeView.showResult(AudioAnalyzeView.AudioAnalyzeResult.ANALYZE_SUCCESS, "识别成功");
                viewModel.showConfirmDialog(null, "试音成功，点击\"开始录制\"后请自主回答问题，切勿有其余干扰声", "取消", "开始录制", new OkCancelListener() {
                    @Override
                    public void onOk() {
                        startRecord();
                    }

                    @Override
                    public void onCancel() {
                        viewModel.setRecordingDone(true);
                        finish();
                    }
                });
            }

            @Override
            public void onFailed(String msg) {
                JSONObject output = StatisticTool.buildEventJson(AQRecordV2EventType.TYPE_AUDITION, "end", "error", msg);
				AQVideoRecordManager.getInstance().reportEvent(output.toString());
                analyzeView.showResult(AudioAnalyzeView.AudioAnalyzeResult.ANALYZE_ERROR, "识别失败");
				stopRecord(null);
                viewModel.showMessageDialog("本次录制失败", msg, "我知道了", errorMessageDialogListener);
            }
        });
        // Playback is posted 200 ms later, with timeCountTextView serving only as the handler for
        // the delay.
        auditionHelper.prepare(auditionModel, auditionModel.getQuestionTtsUrl(),
                questionModel.getData().getExt().getNoAnswersTime(),
                questionModel.getData().getExt().getNoAnswersReg());
        timeCountTextView.postDelayed(new Runnable() {
            @Override
            public void run() {
                auditionHelper.startPlayback();
            }
        }, 200);
    }

    /**
     * Analyzer callbacks for the current question. onSongStart adds a cut dot, and onProgress
     * fills that dot's range. onSureAnswer records the text and moves on, while onNoAnswer fails
     * the session. onMismatch and onTimeout go through canGoNextQuestion, which allows a limited
     * number of retries.
     */
    private DiscernSongListener questionAnalyzeListener = new DiscernSongListener() {
		@Override
        public void onSongStart(long time) {
            AnswerQuestionModel answerQuestionModel = viewModel.getCheckVideoInfo().getVideoPiecesTime().get(currentQuestionIndex);
            answerQuestionModel.getNativeCutDotTimes().add(new NativeTimeDotModel(time));
        }

		@Override
		public void onProgress(long startTime, long endTime) {
			analyzeView.showResult(AudioAnalyzeView.AudioAnalyzeResult.ANALYZING, "");
            AnswerQuestionModel answerQuestionModel = viewModel.getCheckVideoInfo().getVideoPiecesTime().get(currentQuestionIndex);
            List<NativeTimeDotModel> nativeTimeDotModels = answerQuestionModel.getNativeCutDotTimes();
            // Progress can arrive before any onSongStart, leaving no dot to update.
            if (nativeTimeDotModels.size() > 0) {
                NativeTimeDotModel nativeTimeDot = nativeTimeDotModels.get(nativeTimeDotModels.size() - 1);
                nativeTimeDot.setCutStartTime(startTime);
                nativeTimeDot.setCutEndTime(endTime);
            }
		}

		@Override
        public void onSureAnswer(String asr) {
			AqVideoV2ToastUtil.show(AQRecordVideoV2Activity.this, "识别成功");
            analyzeView.showResult(AudioAnalyzeView.AudioAnalyzeResult.ANALYZE_SUCCESS, "识别成功");
			List<AsrResultModel> asrResults = viewModel.getCheckVideoInfo().getAsrResults();
            asrResults.get(currentQuestionIndex).getAnswerAsr().add(asr);
            // Incremented before playCurrentSong. When it reaches the list size, that call ends
            // recording instead of playing.
            currentQuestionIndex++;
			playCurrentSong();
		}

		@Override
		public void onNoAnswer(String asr) {
			JSONObject errMsg = StatisticTool.buildEventJson(AQRecordV2EventType.TYPE_ANALYZE_AUDIO, "record_error", "回答是:" + asr, "回答失败");
			AQVideoRecordManager.getInstance().reportEvent(errMsg.toString());
			analyzeView.showResult(AudioAnalyzeView.AudioAnalyzeResult.ANALYZE_ERROR, "识别失败");
            stopRecord(null);
            viewModel.showMessageDialog("本次录制失败",
                    "您在本题的回答中包含否定信息，请重新录制（如果您对于题目中的信息有异议，建议先与相关工作人员确认后，以免减少重复录制的情况发生）",
                    "我知道了",
                    errorMessageDialogListener);
		}

		@Override
		public void onRecognizeFinished() {

		}

        @Override
        public void onMismatch(String asr) {
            JSONObject errMsg = StatisticTool.buildEventJson(AQRecordV2EventType.TYPE_ANALYZE_AUDIO, "record_no_known", "回答是:" + asr, "回答失败");
			AQVideoRecordManager.getInstance().reportEvent(errMsg.toString());
            canGoNextQuestion(false, asr, "语音比对失败,请重新作答");
        }

        @Override
        public void onTimeout() {
			// Passes true so playRepeatAnswerSong picks the long-time-no-answer prompt. The stored
			// answer text is empty.
			canGoNextQuestion(true, "", "您需要在提问结束后的3秒内回答，请继续回答");
        }

        @Override
        public void onError3(String errMsg) {
			JSONObject output = StatisticTool.buildEventJson(AQRecordV2EventType.TYPE_ANALYZE_AUDIO, "record_api_error", null, errMsg);
			AQVideoRecordManager.getInstance().reportEvent(output.toString());
			analyzeView.showResult(AudioAnalyzeView.AudioAnalyzeResult.ANALYZE_ERROR, "识别失败");
            AqVideoV2ToastUtil.show(AQRecordVideoV2Activity.this, "识别失败");
			analyzeView.showResult(AudioAnalyzeView.AudioAnalyzeResult.ANALYZE_ERROR, "识别失败");
            stopRecord(null);
            viewModel.showMessageDialog("", "识别接口请求失败:error:" + errMsg, "我知道了", errorMessageDialogListener);
        }
    };

	/**
	 * Counts the attempt and replays a prompt while the count is below getRepeatNum, otherwise
	 * stops the session. With repeatNum 3 the counts go 1 and 2 (retry), then 3 (stop); with
	 * repeatNum 0 or 1 the first failure stops. In both branches the answer text is appended for
	 * the current question.
	 */
	private void canGoNextQuestion(boolean repeatAnswer, String asr, String notice) {
		currentQuestionAnswerCount ++;
		EncodeConfig.encodeDebug = false;
		QuestionListBean currentQuestion = questionModel.getData().getQuestionList().get(currentQuestionIndex);
		if (currentQuestionAnswerCount < currentQuestion.getRepeatNum()) {
			analyzeView.showResult(AudioAnalyzeView.AudioAnalyzeResult.ANALYZE_ERROR, notice);
			AqVideoV2ToastUtil.show(AQRecordVideoV2Activity.this, notice);
			playRepeatAnswerSong(repeatAnswer);
		} else {
			AqVideoV2ToastUtil.show(AQRecordVideoV2Activity.this, "本地作答时间及重试次数已超限，请重新录制");
			analyzeView.showResult(AudioAnalyzeView.AudioAnalyzeResult.ANALYZE_ERROR, "本地作答时间及重试次数已超限，请重新录制");
			stopRecord(null);
			viewModel.showMessageDialog("本次录制失败",
					"您在本题的回答过程中，并没有按规定时间或题目要求作答，请重新录制（如果您尝试多次仍失败，请联系相关工作人员或运营人员）",
					"我知道了", errorMessageDialogListener);
		}
		viewModel.getCheckVideoInfo().getAsrResults().get(currentQuestionIndex).getAnswerAsr().add(asr);
	}

    /**
     * true selects the long-time-no-answer url and false the repeat-answer url. The url is mapped
     * to a local file by getOutputFile.
     */
    private void playRepeatAnswerSong(boolean isLongTimeNoAnswer) {
		String repeatAnswerTtsUrl = questionModel.getData().getExt().getRepeatAnswer().getUrl();
		if (isLongTimeNoAnswer) {
			repeatAnswerTtsUrl = questionModel.getData().getExt().getLongTimeNoAnswer().getUrl();
		}
        File noAnswerFile = AQVideoRecordManager.getInstance().getOutputFile(repeatAnswerTtsUrl);
        viewModel.playSong(noAnswerFile.getAbsolutePath(), repeatSongPlayListener);
    }

	private void initViews() {
		analyzeView = findViewById(R.id.analyze_view);
		questionPannelView = findViewById(R.id.questionPanel);
		timeCountTextView = findViewById(R.id.time_count);
		switchCameraButton = findViewById(R.id.switchCameraButton);
		questionView = findViewById(R.id.questionText);
		questionView.setMovementMethod(ScrollingMovementMethod.getInstance());
		questionProgressTextView = findViewById(R.id.questionProgressText);
		questionTitleTextView = findViewById(R.id.questionTitleText);
        // isFront is still false here because doOnCreate sets it after initViews, so
        // CAMERA_FACING_BACK is passed.
        int position = isFront ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        CameraUtils.getVideoSize(position);
		questionTitleImageView = findViewById(R.id.questionTitleImage);
		cameraGLView = findViewById(R.id.cameraGLView);
		countTimeHelper = new CountTimeHelper(timeCountTextView);
	}

	private void initListener() {
		switchCameraButton.setOnClickListener(this);
		findViewById(R.id.leftBack).setOnClickListener(this);
	}

    /**
     * Notifies the RecordManager listener, reports the start and opens the muxer. A null mMuxer
     * means startRecording failed and already showed its dialog. Otherwise it hides camera
     * switching, starts the timer, requests the first question and sets startTime.
     */
    public void startRecord() {
        if (RecordManager.getInstance().getListener() != null) {
            RecordManager.getInstance().getListener().onRecordStart();
        }

        JSONObject output = StatisticTool.buildEventJson(AQRecordV2EventType.TYPE_RECORD, "start", "开始录制", null);
		AQVideoRecordManager.getInstance().reportEvent(output.toString());
        startRecording();
        if (mMuxer == null) {
            return;
        }
        switchCameraButton.setVisibility(View.GONE);
        countTimeHelper.start();
        playCurrentSong();
        startTime = System.currentTimeMillis();
    }

	/**
	 * Each step is guarded, so it may run when nothing is active. The RecordManager onRecordStop
	 * still fires on every call.
	 */
	final void stopRecord(MediaMuxerWrapper.VideoRecordListener videoListener) {
		if (auditionHelper != null) {
			auditionHelper.stopAll();
		}
    	if (null != countTimeHelper) {
			countTimeHelper.stop();
		}
    	stopRecording(videoListener);
        if (RecordManager.getInstance().getListener() != null) {
            RecordManager.getInstance().getListener().onRecordStop();
        }
    }

    /**
     * Past the last question, it closes the final answer window and stops with a listener that
     * uploads filePath and reports the check info. Otherwise it plays the current question's TTS
     * from its local file.
     */
    private void playCurrentSong() {
        if (currentQuestionIndex >= questionModel.getData().getQuestionList().size()) {
            Log.d(TAG, "playCurrentSong: 录制完成");
            AqVideoV2ToastUtil.show(this, "录制完成");
            viewModel.getCheckVideoInfo().getVideoPiecesTime().get(currentQuestionIndex - 1).setAnswerEndTime(System.currentTimeMillis() - startTime);
            stopRecord(new MediaMuxerWrapper.VideoRecordListener() {
                @Override
                public void onRecordFinished() {
                    viewModel.startUpload(filePath);
                    JSONObject output = StatisticTool.buildEventJson(AQRecordV2EventType.TYPE_RECORD, "end", new Gson().toJson(viewModel.getCheckVideoInfo()), "");
                    AQVideoRecordManager.getInstance().reportEvent(output.toString());
                }
            });

        } else {
            QuestionListBean currentQuestion = questionModel.getData().getQuestionList().get(currentQuestionIndex);
            String questionTtsUrl = currentQuestion.getQuestionTtsUrl();
            File questionFile = AQVideoRecordManager.getInstance().getOutputFile(questionTtsUrl);
            viewModel.playSong(questionFile.getAbsolutePath(), questionPlayListener);
        }

    }

	/**
	 * Example: (2, 5) renders "2/" in green followed by "5".
	 */
	private void updateProgress(int current, int total) {
        String format = String.format(Locale.CHINA, "<font color='#27FF1F'>%d/</font>%d", current, total);
        Spanned result = Html.fromHtml(format);
		questionProgressTextView.setText(result);
	}

	/**
	 * isShow false uses INVISIBLE, so the layout keeps its space. isVoice picks the voice icon
	 * while a prompt plays and the record-audio icon while listening.
	 */
	private void updateQuestionTitleImageStatus(boolean isShow, boolean isVoice) {
		if (!isShow) {
			questionTitleImageView.setVisibility(View.INVISIBLE);
		} else {
			questionTitleImageView.setVisibility(View.VISIBLE);
			if (isVoice) {
				questionTitleImageView.setImageResource(R.drawable.ic_aqv2_voice);
			} else {
				questionTitleImageView.setImageResource(R.drawable.ic_aqv2_record_audio);
			}
		}
	}

	/**
	 * An empty question name leaves the text unchanged. If the colored HTML fails to parse, it
	 * falls back to the plain name, and the view always scrolls back to the top.
	 */
	private void updateCurrentQuestionShow(QuestionListBean currentQuestion) {
		if(currentQuestion == null || TextUtils.isEmpty(currentQuestion.getQuestionName())) {
            return;
        }
		try {
			Spanned result = Html.fromHtml(currentQuestion.getQuestionNameColor());
			questionView.setText(result);
		} catch (Exception e) {
			e.printStackTrace();
			questionView.setText(currentQuestion.getQuestionName());
		}
		questionView.scrollTo(0, 0);
	}

	/**
	 * Encoding is enabled and the analyzer's capture started before the encoders are built. The
	 * audio encoder forwards each captured buffer to the analyzer, so one microphone stream feeds
	 * both the file and recognition. Video size comes from cameraGLView.
	 */
	private void startRecording() {
		try {
			EncodeConfig.encodeEnabled = true;
			songAnalyzeHelper.startAudioRecord(1024);
			mMuxer = new MediaMuxerWrapper();
			new MediaVideoEncoder(mMuxer, mMediaEncoderListener, cameraGLView.getVideoWidth(), cameraGLView.getVideoHeight());
			new MediaAudioEncoder(mMuxer, mMediaEncoderListener, new AudioCaptureListener() {
				@Override
				public void onAudioCaptured(byte[] bytes, int size) {
					songAnalyzeHelper.onAudioData(bytes, size);
				}
			});
			mMuxer.prepare();
			mMuxer.startRecording();
		} catch (IOException e) {
			// On failure the muxer is cleared after stopRecord so startRecord sees the failure.
			Log.e(TAG, "startRecording: ", e);
			stopRecord(null);
			mMuxer = null;
			viewModel.showMessageDialog("", "录制启动失败:error:" + e.getMessage(), "我知道了", errorMessageDialogListener);
		}
	}

	/**
	 * Runs only while mMuxer is set. It stops analysis and the muxer, captures the output path
	 * before dropping the muxer, disables encoding, then saves and reports the check info.
	 */
	private void stopRecording(MediaMuxerWrapper.VideoRecordListener videoListener) {
		if (null != mMuxer) {
			if (null != songAnalyzeHelper) {
				songAnalyzeHelper.stopAudioRecord();
			}
			mMuxer.stopRecording(videoListener);
			filePath = mMuxer.getOutputPath();
			EncodeConfig.encodeEnabled = false;
			mMuxer = null;
			StatisticTool.saveModelToFile(viewModel.getCheckVideoInfo());
			JSONObject output = StatisticTool.buildEventJson(AQRecordV2EventType.TYPE_RECORD, "end", new Gson().toJson(viewModel.getCheckVideoInfo()), "");
			AQVideoRecordManager.getInstance().reportEvent(output.toString());
		}
	}

	/**
	 * callback methods from encoder
	 */
	private final MediaEncoder.MediaEncoderListener mMediaEncoderListener = new MediaEncoder.MediaEncoderListener() {
		// The video encoder is handed to cameraGLView when prepared and cleared when stopped.
		// Audio encoder events are ignored.
		@Override
		public void onPrepared(final MediaEncoder encoder) {
			if (encoder instanceof MediaVideoEncoder)
				cameraGLView.setVideoEncoder((MediaVideoEncoder) encoder);
		}

		@Override
		public void onStopped(final MediaEncoder encoder) {
			if (encoder instanceof MediaVideoEncoder)
				cameraGLView.setVideoEncoder(null);
		}
	};


	/**
	 * Created in initDataAndBinding and set to null in doOnDestroy.
	 */
	AQRecordVideoV2ViewModel viewModel;

    private static JoinPoint.StaticPart onCreateJoinPoint = null;

    /**
     * Builds a static join point descriptor for each traced method. Factory.makeJP wraps these on
     * every call.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("AQRecordVideoV2Activity.java", AQRecordVideoV2Activity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.torsavex.awesome.finance.aqvideo2.view.AQRecordVideoV2Activity", "android.os.Bundle", "savedInstanceState", "", "void"), 259);
        onResumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.torsavex.awesome.finance.aqvideo2.view.AQRecordVideoV2Activity", "", "", "", "void"), 276);
        onPauseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onPause", "com.torsavex.awesome.finance.aqvideo2.view.AQRecordVideoV2Activity", "", "", "", "void"), 285);
        onStopJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onStop", "com.torsavex.awesome.finance.aqvideo2.view.AQRecordVideoV2Activity", "", "", "", "void"), 291);
        onDestroyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.torsavex.awesome.finance.aqvideo2.view.AQRecordVideoV2Activity", "", "", "", "void"), 298);
        onBackPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.torsavex.awesome.finance.aqvideo2.view.AQRecordVideoV2Activity", "", "", "", "void"), 321);
    }

    private static JoinPoint.StaticPart onResumeJoinPoint = null;
    private static JoinPoint.StaticPart onPauseJoinPoint = null;
    private static JoinPoint.StaticPart onStopJoinPoint = null;
    private static JoinPoint.StaticPart onDestroyJoinPoint = null;
    private static JoinPoint.StaticPart onBackPressedJoinPoint = null;

    static {
        // Must stay after the null field initializers above: static initializers run in textual
        // order, so moving this block earlier would let those nulls overwrite the join points.
        initJoinPoints();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets callers write throw rethrow(t) for checked throwables. The
        // method never returns normally.
        throw (T) thrown;
    }
}
