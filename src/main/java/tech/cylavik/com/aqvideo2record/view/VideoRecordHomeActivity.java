/*
 * Runs a portrait video-recording interview: it fetches questions, records the camera while each
 * question's audio plays, and stores question and answer end times. It then uploads the video and
 * reports the result to the manager's callback. One button drives it: the first press starts
 * recording, a countdown and a start sound; later presses play the next question; the press after
 * the last one stops recording and requests upload credentials. View-model LiveData handles the
 * rest: arriving questions fill the list, credentials start the upload, and the upload result or
 * an error message ends the session. Lifecycle bodies run as static methods invoked through the
 * trace advice.
 */
package tech.cylavik.com.aqvideo2record.view;

import android.app.ProgressDialog;
import android.arch.lifecycle.Observer;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torsavex.crm.tech.utils.network.NetworkUtil;
import com.didiglobal.booster.instrument.ShadowToast;
import com.cylavik.apm.capture.hook.TraceActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.torsavex.awesome.finance.aqvideo.view.CameraPreview;
import com.torsavex.awesome.finance.aqvideo.view.VoiceView;

import tech.cylavik.com.aqvideo2record.AQVideoRecordManager;
import tech.cylavik.com.aqvideo2record.R;
import tech.cylavik.com.aqvideo2record.dialog.ConfirmMessageDialog;
import tech.cylavik.com.aqvideo2record.dialog.MessageDialog;
import tech.cylavik.com.aqvideo2record.listener.OkCancelListener;
import tech.cylavik.com.aqvideo2record.model.CheckVideoInfoModel;
import tech.cylavik.com.aqvideo2record.model.GZCloudModel;
import tech.cylavik.com.aqvideo2record.model.QuestionListModel;
import tech.cylavik.com.aqvideo2record.utils.CameraUtils;
import tech.cylavik.com.aqvideo2record.utils.CountTimeHelper;
import tech.cylavik.com.aqvideo2record.utils.DisplayUtil;
import tech.cylavik.com.aqvideo2record.utils.SongPlayerManager;
import tech.cylavik.com.aqvideo2record.utils.VideoRecordManager;
import tech.cylavik.com.aqvideo2record.utils.VideoSize;
import tech.cylavik.com.aqvideo2record.viewmodel.VideoRecordHomeViewModel;

public class VideoRecordHomeActivity extends AppCompatActivity {
    public static final String TAG = "VideoRecordHomeActivity";
    /**
     * Static join-point descriptors for onCreate, onBackPressed and onDestroy; they stay null
     * until the static block runs ajc$preClinit, and each lifecycle method passes its own
     * descriptor to Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;

    static {
        ajc$preClinit();
    }

    /**
     * Builds all three method-execution descriptors from one Factory tied to this class; the
     * static block runs it before any lifecycle call can use them.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("VideoRecordHomeActivity.java", VideoRecordHomeActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "tech.cylavik.com.aqvideo2record.view.VideoRecordHomeActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 85);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed", "tech.cylavik.com.aqvideo2record.view.VideoRecordHomeActivity", "", "",
                "", "void"), 508);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "tech.cylavik.com.aqvideo2record.view.VideoRecordHomeActivity", "", "", "",
                "void"), 514);
    }

    /**
     * Lifecycle callbacks run through the APM trace advice, which then invokes the matching body.
     */
    @Override
    public void onBackPressed() {
        try {
            // The args array must match the layout AjcClosure3.run reads back: the activity at
            // index 0 and the join point at index 1.
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
            Object[] args = {this, point};
            TraceActivity.aspectOf().activityOnXXXAdvice(new VideoRecordHomeActivity$AjcClosure3(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from the advice pass out unchanged through rethrow$, since this
            // override cannot declare them.
            throw rethrow$(throwable);
        }
    }

    /**
     * The back press never reaches the default handler; it only asks for confirmation, and the
     * activity finishes only if the user confirms.
     */
    static final void onBackPressed_aroundBody2(VideoRecordHomeActivity activity, JoinPoint point) {
        activity.showDialogConfirmFinish();
    }
    private View leftBack;
    private TextView prepareView;
    private TextView question;
    private TextView questionTitle;
    private TextView questionProgress;
    private FrameLayout previewContainer;
    private CameraPreview cameraPreview;
    private View questionPannel;
    private TextView questionChange;
    private TextView countTime;
    private CountTimeHelper countTimeHelper;
    private View switchCamera;
    private VideoRecordHomeViewModel viewModel;
    /**
     * Index of the next question to play; playComplete increments it, so after the last question
     * it equals questions.size(), which the button handler treats as the finish state.
     */
    private int index = 0;
    private VideoRecordManager videoRecordManager;
    private CountDownTimer countDownTimer;
    /**
     * Filled by the questions observer, which also adds one answer model per entry to the view
     * model so index-based lookups stay in range.
     */
    private List<QuestionListModel.QuestionModel.DataBean> questions = new ArrayList<>();
    private VoiceView voiceView;
    private SongPlayerManager songPlayerManager;
    private ProgressDialog progressDialog;
    /**
     * Wall-clock start of the sound before the first question; every question and answer end time
     * is stored as milliseconds after it. For example, a question ending 4200 ms after the sound
     * started is stored as 4200.
     */
    private long firstQuestionPreTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            // The order matters: AjcClosure1.run reads the activity at 0, the Bundle at 1 and the
            // join point at 2.
            Object[] args = {this, savedInstanceState, point};
            TraceActivity.aspectOf().activityOnXXXAdvice(new VideoRecordHomeActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void onCreate_aroundBody0(VideoRecordHomeActivity activity, Bundle savedInstanceState, JoinPoint point) {
        // The front camera's recording size sets the preview's static aspect ratio before the
        // layout holding the preview is inflated.
        VideoSize videoSize = CameraUtils.getVideoRecordSize(Camera.CameraInfo.CAMERA_FACING_FRONT);
        CameraPreview.aspectRatio = 1f * videoSize.width / videoSize.height;
        ///XXX: 只支持竖屏
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The static body cannot call super directly, so it goes through the private helper.
        activity.super$onCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_video_record_home);
        activity.initViews();
        activity.initListener();
        // The view model must exist before initDataBinding subscribes to its LiveData. It must
        // also exist before fetchQuestion, whose result the questions observer uses to dismiss the
        // loading dialog shown next.
        activity.viewModel = new VideoRecordHomeViewModel(activity);
        activity.initDataBinding();
        activity.showLoading("正在拉取题库...");
        activity.viewModel.fetchQuestion(
                AQVideoRecordManager.getInstance().getApplyId(),
                AQVideoRecordManager.getThemeColorString()
        );
        //耳机提示
        if(((AudioManager)activity.getSystemService(AUDIO_SERVICE)).isWiredHeadsetOn()){
            // With wired headphones in, an informational dialog appears. Because showMessageDialog
            // calls stopRecord, this must run after initViews has created countTimeHelper and
            // found the preview.
            activity.showMessageDialog("","请摘下耳机并调大音量","知道了", new OkCancelListener() {
                @Override
                public void ok() {
                }
                @Override
                public void cancel() {}
            });
        }
    }

    /**
     * Reports the view model's result to the manager callback when one is registered, then
     * finishes in either case.
     */
    private void goToSuccessPage() {
        if (AQVideoRecordManager.getInstance().getCallback() != null) {
            AQVideoRecordManager.getInstance().getCallback().onSuccess(viewModel.getResultModel());
        }
        finish();
    }

    private void hideLoading() {
        // The guard makes calls with no prior showLoading, or after dismissal, do nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void initDataBinding() {

        // Any non-empty error is saved into the result model and shown in a dialog that also stops
        // recording. Confirming reports onError and finishes only when a callback is registered.
        // Null or empty messages are ignored.
        viewModel.getErrorMessageModel().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String error) {
                if (!TextUtils.isEmpty(error)) {
                    viewModel.getResultModel().setMessage(error);
                    showMessageDialog("录制失败",viewModel.getResultModel().getMessage(),"知道了", new OkCancelListener() {
                        @Override
                        public void ok() {
                            if (AQVideoRecordManager.getInstance().getCallback() != null) {
                                AQVideoRecordManager.getInstance().getCallback().onError(viewModel.getResultModel().getMessage());
                                finish();
                            }
                        }
                        @Override
                        public void cancel() {}
                    });
                }
            }
        });
        // Many failure paths post false here right after an error message, so the loading dialog
        // is dismissed and the timer stopped; only true leads to the success callback.
        viewModel.getUploadVideoInfoModel().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean success) {
                hideLoading();
                if (success) {
                    goToSuccessPage();
                }
                countTimeHelper.stop();
            }
        });
        viewModel.getQuestionsModel().observe(this, new Observer<QuestionListModel.QuestionModel>() {
            @Override
            public void onChanged(@Nullable QuestionListModel.QuestionModel questionModel) {
                hideLoading();
                // A null model or null list leaves the previous questions untouched, so if nothing
                // ever arrives, the finish branch shows the no-questions toast.
                if (questionModel != null && questionModel.getQuestionList() != null) {
                    questions.clear();
                    questions.addAll(questionModel.getQuestionList());
                    // Progress starts at zero of the total; for example, three questions show 0/3.
                    updateFinishSurplus(0, questions.size());
                    // One empty answer model per question lets play and the finish branch call
                    // get(index) and get(index - 1) without going out of range.
                    for (int i = 0; i < questions.size(); i++) {
                        viewModel.getAnswerQuestionModels().add(new CheckVideoInfoModel.AnswerQuestionModel());
                    }
                }
            }
        });

        viewModel.getGZCloudModel().observe(this, new Observer<GZCloudModel.DataBean>() {
            @Override
            public void onChanged(@Nullable GZCloudModel.DataBean data) {
                // The upload starts only when the credentials include an app key. The file path
                // comes from the recorder built on the first button press, which always comes
                // before credentials are requested.
                if (data != null && !TextUtils.isEmpty(data.getAppkey())) {
                    viewModel.uploadVideo(
                            videoRecordManager.getFilePath(),
                            data.getAppkey(),
                            data.getSecret(),
                            data.getBucket(),
                            data.getVideoPrePath()
                    );
                }
            }
        });
    }

    private void initListener() {
        switchCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraPreview.switchCamera();
            }
        });

        leftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogConfirmFinish();
            }
        });

        // Tapping anywhere on the preview area requests autofocus.
        previewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               cameraPreview.triggerAutoFocus();
            }
        });

        questionChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // There are three states. Index 0 starts recording, and the first question plays
                // after the countdown. An index between 0 and size plays the next question. An
                // index equal to size finishes. With an empty list both checks fail and a toast is
                // shown.
                if (index < questions.size()) {
                    if (index == 0) {
                        //开始录制 开始播放时间
                        try {
                            // Exceptions from recorder setup are caught here: the session is torn
                            // down and the exception text is appended to the error so the dialog
                            // shows it.
                            startRecord();
                        }catch (Exception e){
                            Log.e(TAG,e.toString());
                            stopRecord();
                            viewModel.getErrorMessageModel().setValue("录制初始化失败，请检查权限是否打开，或者摄像头是否有问题!::::"+e.toString()+"::::");
                        }
                    } else {
                        play();
                        questionTitle.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (index > 0) {
                        // The last question's answer has no following playStart to close it, so
                        // its end time is recorded here before recording stops.
                        CheckVideoInfoModel.AnswerQuestionModel questionModel = viewModel.getAnswerQuestionModels().get(index - 1);
                        //上一个问题答案结束时间
                        questionModel.setAnswerEndTime(System.currentTimeMillis() - firstQuestionPreTime);
                        stopRecord();
                        showLoading("上传中...");
                        // Upload credentials are requested first; the GZCloud observer then starts
                        // the upload, and the upload observer closes this loading dialog.
                        viewModel.fetchGZCloudModel();

                        Log.d(TAG, viewModel.getAnswerQuestionModels().toString());
                    } else {
                        ShadowToast.a(Toast.makeText(VideoRecordHomeActivity.this, "当前没有可用的题目", Toast.LENGTH_SHORT));
                    }


                }
            }
        });

    }

    /**
     * 初始化各项配置
     */
    private void initViews() {
        leftBack = findViewById(R.id.left_back);
        questionTitle = findViewById(R.id.question_title);
        questionProgress = findViewById(R.id.question_progress);
        previewContainer = findViewById(R.id.preview_container);
        cameraPreview = findViewById(R.id.preview);
        questionPannel = findViewById(R.id.question_pannel);
        // This button's background must be a GradientDrawable for the cast below, which tints it
        // with the theme color.
        questionChange = findViewById(R.id.question_change);
        ((GradientDrawable) questionChange.getBackground()).setColor(AQVideoRecordManager.getThemeColorInt());
        question = findViewById(R.id.question);
        countTime = findViewById(R.id.time_count);
        switchCamera = findViewById(R.id.switch_camera);
        countTimeHelper = new CountTimeHelper(countTime);
        voiceView = findViewById(R.id.voice_view);
        prepareView = findViewById(R.id.prepare_view);
        prepareView.setTextColor(AQVideoRecordManager.getThemeColorInt());
        // Sizes the preview to the largest area matching the video aspect ratio inside the screen,
        // minus the status bar and a 50 dp bar.
        Point point = DisplayUtil.getScreenSize(this);
        int screenWidth = point.x;
        int screenHeight = point.y;
        int statusH = DisplayUtil.getStatusBarHeight(this);
        int navH = DisplayUtil.dip2px(this, 50);
        double codeMaxWidth = screenWidth;
        double codeMaxHeight = screenHeight - statusH - navH;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cameraPreview.getLayoutParams();
        VideoSize videoSize = CameraUtils.getVideoRecordSize(Camera.CameraInfo.CAMERA_FACING_FRONT);
        double videoRatio = 1.0 * videoSize.width / videoSize.height;
        double codeRatio = codeMaxHeight / codeMaxWidth;
        // Video width is treated as on-screen height because the activity is portrait. Example: a
        // 1080x2340 screen with an 80 px status bar, a 150 px bar and 1280x720 video leaves
        // 1080x2110. The codeRatio of about 1.95 exceeds 1.78, so the preview is 1080 wide and
        // 1080*1280/720 = 1920 tall. Otherwise the height fills and the width is scaled.
        if (codeRatio > videoRatio) {
            layoutParams.width = (int) codeMaxWidth;
            layoutParams.height = (int) (1.0 * layoutParams.width * videoSize.width / videoSize.height);
        } else {
            layoutParams.height = (int) codeMaxHeight;
            layoutParams.width = (int) (1.0 * layoutParams.height * videoSize.height / videoSize.width);
        }
        cameraPreview.setLayoutParams(layoutParams);
    }

    @Override
    protected void onDestroy() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
            Object[] args = {this, point};
            TraceActivity.aspectOf().activityOnXXXAdvice(new VideoRecordHomeActivity$AjcClosure5(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Recording, question audio and timers are released before the superclass teardown.
     */
    static final void onDestroy_aroundBody4(VideoRecordHomeActivity activity, JoinPoint point) {
        activity.stopRecord();
        activity.super$onDestroy();
    }


    /**
     * Plays the short start sound, and firstQuestionPreTime is taken as it starts. The player
     * releases itself on completion, and 200 ms later the voice view and progress appear and the
     * first question plays.
     */
    private void playStart() {
        try {
            final MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.di);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mediaPlayer.release();
                    previewContainer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            voiceView.setVisibility(View.VISIBLE);
                            questionProgress.setVisibility(View.VISIBLE);
                            play();
                        }
                    }, 200);
                }
            });
            mediaPlayer.start();
            firstQuestionPreTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
            viewModel.getErrorMessageModel().setValue("播放音频文件失败");
            viewModel.getUploadVideoInfoModel().setValue(false);
        }

    }


    /**
     * 开始录制
     */
    private void startRecord() {
        // The button stays hidden and disabled until the first question's audio completes.
        questionChange.setEnabled(false);
        questionChange.setVisibility(View.INVISIBLE);
        switchCamera.setVisibility(View.GONE);
        countTime.setVisibility(View.VISIBLE);
        countTimeHelper.start();
        // The recorder manager is created once and reused; the recorder is configured for
        // whichever camera the preview currently uses, so switching cameras before the first press
        // is honoured.
        if (videoRecordManager == null) {
            videoRecordManager = new VideoRecordManager(this, cameraPreview);
        }
        videoRecordManager.setUpMediaRecorder(cameraPreview.getCameraId());
        // After a 1.5 s pause, the 3-second countdown and the start sound begin together, so the
        // first question plays once the sound ends while the countdown runs alongside.
        if (videoRecordManager.startRecord()) {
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
                            // Ticks arrive about every second with slightly less than whole
                            // seconds left, so integer division plus one shows 3, 2, 1; for
                            // example, 2990 ms left gives 2 + 1 = 3.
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

        } else {
            // A false return from the recorder is reported like an exception, and posting false
            // dismisses the loading dialog and stops the timer.
            viewModel.getErrorMessageModel().setValue("录制初始化失败，请检查权限是否打开，或者摄像头是否有问题!");
            viewModel.getUploadVideoInfoModel().setValue(false);
        }
    }

    /**
     * 停止录制
     */
    private void stopRecord() {
        // Null checks let this run before any recorder or player exists, as with the headset
        // notice. Nulling the player and timer makes the next play or countdown build fresh ones.
        if (videoRecordManager != null) {
            videoRecordManager.stopRecord();
        }
        cameraPreview.stopCameraPreview();
        if(songPlayerManager!=null){
            songPlayerManager.release();
        }
        songPlayerManager = null;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        countTimeHelper.stop();
    }

    /**
     * Plays the audio for questions[index]. The listener reads the index field when each callback
     * fires, not when the listener was created.
     */
    public void play() {
        // An unavailable network is reported and play stops.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            viewModel.getErrorMessageModel().setValue("当前网络不可用");
            viewModel.getUploadVideoInfoModel().setValue(false);
            return;
        }
        // Past the last question nothing plays, so calls after finishing are ignored.
        if (index >= questions.size()) {
            return;
        }
        questionChange.setEnabled(false);
        questionChange.setVisibility(View.INVISIBLE);
        // One player and listener are built lazily and reused for every question until stopRecord
        // releases them.
        if (songPlayerManager == null) {
            songPlayerManager = new SongPlayerManager();
            songPlayerManager.setListener(new SongPlayerManager.SongPlayerListener() {
                @Override
                public void playComplete() {
                    questionTitle.setTextColor(Color.parseColor("#22AC38"));
                    questionTitle.setText("请回答问题");
                    voiceView.stopAnimation();
                    questionPannel.setSelected(true);
                    previewContainer.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // The question end time is recorded 300 ms after the audio completes.
                            // Then the index advances, so the button shows next or finish.
                            CheckVideoInfoModel.AnswerQuestionModel questionModel = viewModel.getAnswerQuestionModels().get(index);
                            questionModel.setQuestionEndTime(System.currentTimeMillis() - firstQuestionPreTime);

                            index++;
                            if (index < questions.size()) {
                                questionChange.setText("下一题");
                            } else {
                                questionChange.setText("完成");
                            }
                            questionChange.setEnabled(true);
                            questionChange.setVisibility(View.VISIBLE);

                        }
                    }, 300);
                }

                @Override
                public void playError() {
                    viewModel.getErrorMessageModel().setValue("播放音频文件失败");
                    viewModel.getUploadVideoInfoModel().setValue(false);
                }

                @Override
                public void playStart() {
                    // Runs as the audio starts for questions[index]. The HTML backup text is
                    // preferred; the plain name is used if the backup is empty or HTML parsing
                    // throws.
                    QuestionListModel.QuestionModel.DataBean dataBean = questions.get(index);
                    try {
                        if (!TextUtils.isEmpty(dataBean.getQuestionNameBackup())) {
                            question.setText(Html.fromHtml(dataBean.getQuestionNameBackup()));
                        } else if (!TextUtils.isEmpty(dataBean.getQuestionName())) {
                            question.setText(dataBean.getQuestionName());
                        }
                    } catch (Exception e) {
                        if (!TextUtils.isEmpty(dataBean.getQuestionName())) {
                            question.setText(dataBean.getQuestionName());
                        }
                    }
                    // Progress counts the current question as done: index 1 of 3 questions gives
                    // updateFinishSurplus(2, 1), shown as 2/3.
                    updateFinishSurplus(index + 1, questions.size() - index - 1);
                    questionTitle.setTextColor(Color.parseColor("#FF5950"));
                    questionTitle.setText("播报问题时请不要回答");
                    questionPannel.setSelected(false);
                    voiceView.startAnimation();
                    // Starting question n also closes question n-1's answer time; the first
                    // question has no previous answer to close.
                    if(index == 0){
                    }else if(index>0){
                        CheckVideoInfoModel.AnswerQuestionModel questionModel = viewModel.getAnswerQuestionModels().get(index - 1);
                        questionModel.setAnswerEndTime(System.currentTimeMillis() - firstQuestionPreTime);//上一个问题答案结束时间
                    }
                }
            });
        }
        QuestionListModel.QuestionModel.DataBean dataBean = questions.get(index);
        // An empty audio URL ends the session with an error and posts false.
        if (!TextUtils.isEmpty(dataBean.getVideoUrl())) {
            Log.e(TAG, dataBean.getVideoUrl());
            songPlayerManager.start(dataBean.getVideoUrl());
        } else {
            viewModel.getErrorMessageModel().setValue("无效的语音文件");
            viewModel.getUploadVideoInfoModel().setValue(false);
        }
    }

    private void showLoading(String text) {
        // The dialog cannot be cancelled by back or by an outside touch. Each call replaces the
        // stored dialog, so hideLoading dismisses only the latest one.
        progressDialog = ProgressDialog.show(this, "", text, false, false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void showMessageDialog(String title, String message, String btnTitle, OkCancelListener listener) {
        // Every message dialog stops recording first, so errors and the headset notice both end
        // any running session.
        stopRecord();
        MessageDialog dialog = new MessageDialog();
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setOkTitle(btnTitle);
        dialog.setListener(listener);
        dialog.show(getSupportFragmentManager(), "confirm");
    }

    private void showConfireMessageDialog(String title, String message, String cancelTitle, String okTitle, OkCancelListener listener) {
        ConfirmMessageDialog dialog = new ConfirmMessageDialog();
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelTitle(cancelTitle);
        dialog.setOkTitle(okTitle);
        dialog.setListener(listener);
        dialog.show(getSupportFragmentManager(), "confirm");
    }

    /**
     * Shared by the back key and the on-screen back view; only the confirm button finishes the
     * activity, and finishing leads to onDestroy, which stops recording.
     */
    private void showDialogConfirmFinish() {
        showConfireMessageDialog("", "退出后此次录制将失败", "取消", "确认", new OkCancelListener() {
            @Override
            public void ok() {
                finish();
            }

            @Override
            public void cancel() {}
        });
    }

    /**
     * Shows finished over total, with the finished count in the theme color; for example, (2, 3)
     * renders 2/5. If HTML formatting throws, the same numbers are shown without color.
     */
    public void updateFinishSurplus(int finishNumber, int surplusNumber) {
        try {
            questionProgress.setText(Html.fromHtml(String.format(Locale.CHINA, "<font color='%s'>%d</font>/%d", AQVideoRecordManager.getThemeColorString(), finishNumber, (finishNumber + surplusNumber))));
        } catch (Exception e) {
            questionProgress.setText(String.format(Locale.CHINA, "%d/%d", finishNumber, (finishNumber + surplusNumber)));
        }
    }

    /**
     * T is erased, so any Throwable, checked or not, escapes without being declared; the
     * RuntimeException return type only lets callers write throw rethrow$(t).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The static around-bodies cannot use super, so these private helpers forward to the
     * superclass lifecycle methods.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onDestroy() {
        super.onDestroy();
    }
}
