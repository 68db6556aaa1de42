/*
 * Runs a question-and-answer video recording session: it loads a question list through the view
 * model, records one continuous video while each question's audio plays, and stores answer
 * timestamps measured from the start beep. The first button press calls startRecord, which starts
 * the recorder, runs a 3-2-1 countdown and beep, then calls play for question 0. After that, each
 * press plays the next question, and a press past the last question stops recording and waits for
 * the upload. The fields index, questions, firstQuestionPreTime and the view model's answer list
 * are shared by the click handler, the player callbacks and the LiveData observers. Every error
 * path posts a message and a false upload state, and the message observer then shows a dialog that
 * stops recording.
 */
package com.torsavex.awesome.finance.aqvideo.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.torsavex.awesome.finance.aqvideo.AQVideoRecordManager;
import com.torsavex.awesome.finance.aqvideo.R;
import com.torsavex.awesome.finance.aqvideo.dialog.ConfirmMessageDialog;
import com.torsavex.awesome.finance.aqvideo.dialog.MessageDialog;
import com.torsavex.awesome.finance.aqvideo.listener.OkCancelListener;
import com.torsavex.awesome.finance.aqvideo.model.CheckVideoInfoModel;
import com.torsavex.awesome.finance.aqvideo.model.GZCloudModel;
import com.torsavex.awesome.finance.aqvideo.model.QuestionListModel;
import com.torsavex.awesome.finance.aqvideo.utils.CameraUtils;
import com.torsavex.awesome.finance.aqvideo.utils.CountTimeHelper;
import com.torsavex.awesome.finance.aqvideo.utils.DisplayUtil;
import com.torsavex.awesome.finance.aqvideo.utils.SongPlayerManager;
import com.torsavex.awesome.finance.aqvideo.utils.VideoRecordManager;
import com.torsavex.awesome.finance.aqvideo.utils.VideoSize;
import com.torsavex.awesome.finance.aqvideo.viewmodel.VideoRecordHomeViewModel;
import com.torsavex.awesome.utils.network.NetworkUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VideoRecordHomeActivity extends AppCompatActivity {
    private View leftBack;
    private TextView questionTitle;
    private TextView questionProgress;
    private FrameLayout previewContainer;
    private CameraPreview cameraPreview;
    private View questionPannel;
    private TextView questionChange;
    private TextView question;
    private TextView countTime;
    private View switchCamera;
    private CountTimeHelper countTimeHelper;

    private VoiceView voiceView;
    private CountDownTimer countDownTimer;

    private TextView prepareView;



    private VideoRecordHomeViewModel viewModel;

    private ProgressDialog progressDialog;


    /**
     * Index of the next question to play; it only advances in the delayed step after a question's
     * audio completes, so while audio plays it still points at the current question.
     */
    private int index = 0;

    private SongPlayerManager songPlayerManager;


    /**
     * Filled only by the question observer, which clears it first; play, the click handler and the
     * player callbacks all index into it together with the answer list.
     */
    private List<QuestionListModel.QuestionModel.DataBean> questions = new ArrayList<>();
    /**
     * Wall-clock time taken right after the start beep begins; every answer start and end time is
     * stored as an offset from it, so it must be set before play first runs.
     */
    private long firstQuestionPreTime;


    public final static String TAG = "VideoRecordHomeActivity";
    /**
     * Created lazily in startRecord and reused on later starts; the cloud-result observer reads
     * its output path, so an upload only works after a recording has been started.
     */
    private VideoRecordManager videoRecordManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The aspect ratio is pushed into the static CameraPreview field before setContentView
        // inflates the layout, so the preview matches the capture size.
        VideoSize videoSize = CameraUtils.getVideoSize(1);
        float ratio = videoSize.width / (float) videoSize.height;
        // 将预览大小显示与采集大小对应
        CameraPreview.aspectRatio = ratio;

        // Portrait is forced here because initViews later sizes the preview from the portrait
        // screen height and width.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_record_home);
        initViews();
        initListener();

        viewModel = new VideoRecordHomeViewModel(this);
        initDataBinding();

        // 开始拉取题目
        showLoading("正在拉取题库...");
        // The loading dialog stays up until hideLoading runs, which happens when the question list
        // or upload state observers fire.
        viewModel.updateOrderColor(AQVideoRecordManager.getInstance().getApplyId(),
                AQVideoRecordManager.getThemeColorString());

        AudioManager audio_manager= (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        // A plugged-in headset only triggers a notice; because showMessageDialog calls stopRecord,
        // showing it also stops the camera preview and the elapsed-time helper.
        if (audio_manager.isWiredHeadsetOn()) {
            showMessageDialog("", "请摘下耳机并调大音量", "知道了", new OkCancelListener() {
                @Override
                public void onConfirm() {}

                @Override
                public void onCancel() {}
            });
        }

    }

    /**
     * The okMessage argument becomes the cancel button text and cancelMessage becomes the ok text;
     * showDialogConfirmFinish passes them in that order, so "取消" ends up on cancel and "确认" on ok.
     */
    private void showConfireMessageDialog(String title, String message, String okMessage, String cancelMessage, OkCancelListener listener) {
        ConfirmMessageDialog dialog = new ConfirmMessageDialog();
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelText(okMessage);
        dialog.setOkText(cancelMessage);
        dialog.setListener(listener);
        dialog.show(getSupportFragmentManager(), "confirm");
    }

    private void showMessageDialog(String title, String message, String okMessage, OkCancelListener listener) {
        // Every message dialog ends the recording session first, so any error reported through the
        // message LiveData also stops the recorder, the player and the timers.
        stopRecord();
        MessageDialog dialog = new MessageDialog();
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setOkText(okMessage);
        dialog.setListener(listener);
        dialog.show(getSupportFragmentManager(), "confirm");
    }

    private void initListener() {
        switchCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraPreview.switchCamera();
            }
        });

        //左边返回
        leftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogConfirmFinish();
            }
        });


        previewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraPreview.triggerAutoFocus();
            }
        });
        // Three cases: with index 0 the recording starts, and the first question plays after the
        // countdown. With index inside the list the next question plays. With index equal to the
        // list size, which is reached after the last question's audio completes, the session is
        // finished.
        questionChange.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (index < questions.size()) {
                            if (index == 0) {
                                // 记录时长
                                try {
                                    startRecord();
                                } catch (Exception e) {
                                    Log.e(TAG, e.toString());
                                    stopRecord();
                                    // Posting here shows the failure dialog through the message
                                    // observer; the exception text is appended to the message.
                                    viewModel.getMessageLiveData().setValue("录制初始化失败，请检查权限是否打开，或者摄像头是否有问题!::::" + e.toString() + "::::");
                                }
                            } else {
                                // The button is disabled and hidden again inside play until this
                                // question's audio completes, which blocks double taps from
                                // skipping ahead.
                                play();
                                questionTitle.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // 结束拉取问题
                            if (index > 0) {
                                // 记录最后一个时间
                                viewModel.getAnswerList().get(index - 1).setEndTime(System.currentTimeMillis() - firstQuestionPreTime);
                                // 停止录制
                                stopRecord();
                                // With 3 questions, index is 3 here, so answer 2 has just received
                                // its end time; the dialog is dismissed by the upload state
                                // observer.
                                showLoading("上传中...");

                                // 开始检查
                                viewModel.resetState();
                                // The upload itself starts only when the cloud-result observer
                                // receives a bean with a non-empty upload URL.
                                Log.d(TAG, viewModel.getAnswerList().toString());
                            } else {
                                Toast.makeText(VideoRecordHomeActivity.this, "当前没有可用的题目", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
        );
    }


    private void initViews() {
        // 返回
        leftBack = findViewById(R.id.left_back);
        questionTitle = findViewById(R.id.question_title);
        questionProgress = findViewById(R.id.question_progress);
        previewContainer = findViewById(R.id.preview_container);
        cameraPreview = findViewById(R.id.preview);
        questionPannel = findViewById(R.id.question_pannel);
        questionChange = findViewById(R.id.question_change);
        ((GradientDrawable) questionChange.getBackground()).setColor(AQVideoRecordManager.getThemeColorInt());
        question = findViewById(R.id.question);
        countTime = findViewById(R.id.time_count);
        switchCamera = findViewById(R.id.switch_camera);
        countTimeHelper = new CountTimeHelper(countTime);
        voiceView = findViewById(R.id.voice_view);

        prepareView = findViewById(R.id.prepare_view);
        prepareView.setTextColor(AQVideoRecordManager.getThemeColorInt());
        Point point = DisplayUtil.getScreenSize(this);
        final double w = point.x;
        // The available height is the screen height minus the status bar and a further 50dp.
        double h = point.y - DisplayUtil.getStatusBarHeight(this) - DisplayUtil.dipToPx(this, 50.0F);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cameraPreview.getLayoutParams();
        VideoSize videoSize = CameraUtils.getVideoSize(1);
        double xb = videoSize.height;
        double xa = videoSize.width;
        // h 表示预览区域长度
        // w 表示包括边框的宽度
        // xa xb 表示摄像头获取到的原始分辨率的宽和长
        // 预览区限高
        if ((h / w) > (xa / xb)) {
            layoutParams.width = (int) w;
            layoutParams.height = (int) (layoutParams.width * xa / xb);
        } else {
            layoutParams.height = (int) h;
            layoutParams.width = (int) (layoutParams.height * xb / xa);
        }
        cameraPreview.setLayoutParams(layoutParams);
    }


    private void showLoading(String message) {
        // Each call replaces the stored dialog reference, and the dialog cannot be cancelled by
        // the user, so only hideLoading closes the latest one.
        progressDialog = ProgressDialog.show(this, "", message, false, false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void initDataBinding() {
        // An empty message is ignored. Otherwise it is copied into the record model, which is the
        // message later passed to the host callback's onError.
        viewModel.getMessageLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object message) {
                showRecordError((String) message);
            }

            public void showRecordError(String message) {
                if (!TextUtils.isEmpty(message)) {
                    viewModel.getRecordModel().setMessage(message);
                    showMessageDialog("录制失败", viewModel.getRecordModel().getMessage(), "知道了", new OkCancelListener() {
                        @Override
                        public void onConfirm() {
                            // With no callback registered, confirming only closes the dialog and
                            // the activity stays open.
                            if (AQVideoRecordManager.getInstance().getCallback() != null) {
                                AQVideoRecordManager.getInstance().getCallback().onError(viewModel.getRecordModel().getMessage());
                                finish();
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        });
        // Any upload result closes the loading dialog and stops the elapsed timer; only true
        // reports success to the host and finishes, while false leaves the screen open for the
        // error dialog.
        viewModel.getUploadState().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                handleUploadResult((Boolean) value);
            }

            public void handleUploadResult(Boolean success) {
                hideLoading();
                if (success) {
                    //上传成功,添加最终通知
                    goToSuccessPage();
                }
                countTimeHelper.stop();
            }
        });

        viewModel.getQuestionListLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object questionModel) {
                handleQuestions((QuestionListModel.QuestionModel) questionModel);
            }

            public void handleQuestions(QuestionListModel.QuestionModel questionModel) {
                hideLoading();
                // A null model or null data only hides the loading dialog, leaving the question
                // list empty; the first button press then shows the "no questions" toast.
                if (questionModel != null && questionModel.getData() != null) {
                    VideoRecordHomeActivity.this.questions.clear();
                    VideoRecordHomeActivity.this.questions.addAll(questionModel.getData());
                    // Progress starts at 0 answered out of the full count, for example 0/5.
                    updateFinishSurplus(0, VideoRecordHomeActivity.this.questions.size());
                    // 添加回答
                    for (int i = 0; i < VideoRecordHomeActivity.this.questions.size(); i++) {
                        // One empty answer slot is appended per question, so answer slot i pairs
                        // with question i as long as the answer list started empty.
                        viewModel.getAnswerList().add(new CheckVideoInfoModel.AnswerQuestionModel());
                    }

                }
            }
        });

        viewModel.getGzCloudResult().observe(this, new Observer() {
            @Override
            public void onChanged(Object dataBean) {
                handleCloudData((GZCloudModel.DataBean) dataBean);
            }

            public void handleCloudData(GZCloudModel.DataBean dataBean) {
                // A null bean or a missing upload URL is silently skipped, so no upload starts and
                // the loading dialog stays up.
                if (dataBean == null || TextUtils.isEmpty(dataBean.getUploadUrl())) {
                    return;
                }
                viewModel.uploadVideo(videoRecordManager.getOutputPath(), dataBean.getUploadUrl(), dataBean.getBucket(), dataBean.getObjectKey(), dataBean.getToken());
            }
        });
    }

    /**
     * The callback receives the record model that the message observer may have filled; the
     * activity finishes whether or not a callback exists.
     */
    private void goToSuccessPage() {
        if (AQVideoRecordManager.getInstance().getCallback() != null) {
            AQVideoRecordManager.getInstance().getCallback().onSuccess(viewModel.getRecordModel());
        }
        finish();
    }

    private void startRecord() {

        // The button and camera switch are hidden for the whole recording, so the camera cannot
        // change mid-video.
        questionChange.setEnabled(false);
        questionChange.setVisibility(View.INVISIBLE);
        switchCamera.setVisibility(View.GONE);

        countTime.setVisibility(View.VISIBLE);
        countTimeHelper.start();

        if (videoRecordManager == null) {
            videoRecordManager = new VideoRecordManager(this, cameraPreview);
        }

        // The recorder is prepared for whichever camera the preview currently shows.
        videoRecordManager.prepareRecorder(cameraPreview.getCameraId());
        // When recording fails to start, an error message is posted and the upload state is set
        // to false.
        if (!videoRecordManager.startRecording()) {
            viewModel.getMessageLiveData().setValue("录制初始化失败，请检查权限是否打开，或者摄像头是否有问题!");
            viewModel.getUploadState().setValue(false);
            return;
        }

        // After a 1.5 s pause a 3-second countdown runs, and at the same moment the start beep
        // plays; the question text is hidden until the countdown ends.
        prepareView.postDelayed(new Runnable() {
            @Override
            public void run() {
                prepareView.setText("3");
                prepareView.setVisibility(View.VISIBLE);
                question.setVisibility(View.INVISIBLE);
                questionTitle.setText("录制倒计时，此时不要出声");
                countDownTimer = new CountDownTimer(3000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Adding 1 makes the display count down 3, 2, 1. For example, a tick at
                        // 1990 ms left shows 1+1=2.
                        prepareView.setText(String.valueOf(millisUntilFinished / 1000 + 1));
                    }

                    @Override
                    public void onFinish() {
                        prepareView.setVisibility(View.INVISIBLE);
                        question.setVisibility(View.VISIBLE);
                    }
                };
                countDownTimer.start();
                playStart();
            }
        }, 1500);
    }

    private void playStart() {
        try {
            // The beep's own completion listener starts the first question, so question audio
            // never overlaps the beep.
            final MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.di);
            mediaPlayer.setOnCompletionListener(
                    new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // The player is released in its own completion callback, and a new one
                            // is created on each call.
                            mediaPlayer.release();
                            previewContainer.postDelayed(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            voiceView.setVisibility(View.VISIBLE);
                                            questionProgress.setVisibility(View.VISIBLE);
                                            play();
                                        }
                                    },
                                    200
                            );
                        }
                    }
            );
            mediaPlayer.start();
            // The zero point is taken right after the beep starts, so all answer times are offsets
            // from this moment.
            firstQuestionPreTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
            viewModel.getMessageLiveData().setValue("播放音频文件失败");
            // A missing or broken beep resource fails the whole session through the same message
            // and upload-state path as other errors.
            viewModel.getUploadState().setValue(false);
        }
    }

    /**
     * Safe to call repeatedly and before any recording: each resource is null-checked, and the
     * player and countdown references are cleared. The next play therefore builds a fresh player,
     * with its listener, after a stop.
     */
    private void stopRecord() {
        if (videoRecordManager != null) {
            videoRecordManager.stopRecording();
        }
        cameraPreview.stopCameraPreview();
        if (songPlayerManager != null) {
            songPlayerManager.release();
        }
        songPlayerManager = null;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        countTimeHelper.stop();
    }

    public void play() {
        // 判断网络
        if (!NetworkUtil.isNetworkAvailable()) {
            // Each question needs the network, which play checks on every call, and being offline
            // fails the session.
            viewModel.getMessageLiveData().setValue("当前网络不可用");
            viewModel.getUploadState().setValue(false);
            return;
        }



        // Returns without changes when every question has played, so extra calls are ignored.
        if (index >= questions.size()) {
            return;
        }

        questionChange.setEnabled(false);
        questionChange.setVisibility(View.INVISIBLE);

        // The listener is attached once; it reads the index field when each callback fires, not
        // when it was created.
        if (songPlayerManager == null) {
            songPlayerManager = new SongPlayerManager();
            songPlayerManager.setListener(new SongPlayerManager.SongPlayerListener() {
                @Override
                public void onComplete() {
                    // The question has finished playing: the title turns green and the panel is
                    // marked selected as the cue to answer.
                    questionTitle.setTextColor(Color.parseColor("#22AC38"));
                    questionTitle.setText("请回答问题");
                    voiceView.stopAnimation();
                    questionPannel.setSelected(true);
                    // After 300 ms the answer's start offset is stored and index advances. With 3
                    // questions, finishing question 2 moves index to 3, and the button then reads
                    // "完成".
                    previewContainer.postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    // 记录第一个时间
                                    viewModel.getAnswerList().get(index).setStartTime(System.currentTimeMillis() - firstQuestionPreTime);
                                    index += 1;
                                    if (index < questions.size()) {
                                        questionChange.setText("下一题");
                                    } else {
                                        questionChange.setText("完成");
                                    }
                                    questionChange.setEnabled(true);
                                    questionChange.setVisibility(View.VISIBLE);
                                }
                            },
                            300
                    );
                }

                @Override
                public void onStart() {
                    QuestionListModel.QuestionModel.DataBean bean = questions.get(index);
                    try {
                        // HTML content is preferred, then plain content; if HTML parsing throws,
                        // plain content is used. When both are empty, the previous question's text
                        // stays on screen.
                        if (!TextUtils.isEmpty(bean.getHtmlContent())) {
                            question.setText(Html.fromHtml(bean.getHtmlContent()));
                        } else if (!TextUtils.isEmpty(bean.getContent())) {
                            question.setText(bean.getContent());
                        }
                    } catch (Exception e) {
                        if (!TextUtils.isEmpty(bean.getContent())) {
                            question.setText(bean.getContent());
                        }
                    }
                    // Shows the question being played as done. For example, index 1 of 4 questions
                    // shows 2/4, because surplus is 4-1-1=2.
                    updateFinishSurplus(index + 1, questions.size() - index - 1);

                    questionTitle.setTextColor(Color.parseColor("#FF5950"));
                    questionTitle.setText("播报问题时请不要回答");
                    questionPannel.setSelected(false);
                    voiceView.startAnimation();

                    // 记录上一题的第二个时间
                    if (index == 0) {
                        // 第一个不用添加

                    } else if (index > 0) {
                        // The previous answer ends when the next question's audio starts, so its
                        // span covers the delay, the button press and the network time before
                        // playback.
                        viewModel.getAnswerList().get(index - 1).setEndTime(System.currentTimeMillis() - firstQuestionPreTime);
                    }
                }

                @Override
                public void onError() {
                    viewModel.getMessageLiveData().setValue("播放音频文件失败");
                    viewModel.getUploadState().setValue(false);
                }
            });
        }

        QuestionListModel.QuestionModel.DataBean bean = questions.get(index);
        // A question without an audio URL fails the session instead of being skipped.
        if (!TextUtils.isEmpty(bean.getAudioUrl())) {
            Log.e(TAG, bean.getAudioUrl());
            songPlayerManager.play(bean.getAudioUrl());
        } else {
            viewModel.getMessageLiveData().setValue("无效的语音文件");
            viewModel.getUploadState().setValue(false);
        }
    }


    /**
     * The total is finish plus surplus, and only the finished count is tinted with the theme
     * color. For example, (2, 3) renders "2/5" with the 2 colored; if the HTML step throws, plain
     * text is used.
     */
    public void updateFinishSurplus(int finish, int surplus) {
        try {
            questionProgress.setText(
                    Html.fromHtml(
                            String.format(Locale.CHINA, "<font color='%s'>%d</font>/%d", AQVideoRecordManager.getThemeColorString(), finish, finish + surplus)
                    )
            );
        } catch (Exception e) {
            questionProgress.setText(String.format(Locale.CHINA, "%d/%d", finish, finish + surplus));
        }
    }

    @Override
    public void onBackPressed() {
        showDialogConfirmFinish();
    }

    private void showDialogConfirmFinish() {
        showConfireMessageDialog(
                "",
                "退出后此次录制将失败",
                "取消",
                "确认",
                new OkCancelListener() {
                    @Override
                    public void onConfirm() {
                        // Exiting this way finishes without calling the host callback; onDestroy
                        // then releases the recorder and player.
                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                }
        );
    }

    @Override
    protected void onDestroy() {
        // stopRecord runs before super.onDestroy, so the recorder, camera preview, player and
        // countdown are released on every exit path.
        stopRecord();
        super.onDestroy();
    }
}
