/*
 * Holds the shared state of a recording screen and drives its final upload. The constructor seeds
 * a CheckVideoInfoModel with one empty answer piece and one ASR entry per question, while a
 * separate AQVideoRecordModel collects what is reported back to the caller.
 * uploadVideoAndVideoInfos first fetches storage credentials, then uploadVideo pushes the file
 * through UploadManager, and only after that succeeds does uploadVideoInfos post the info model
 * carrying the resulting URL. One progress dialog spans the chain, and a failed credential fetch
 * or file upload offers a retry dialog that restarts from the credential fetch. Several callbacks
 * test isActivityAvaliable first, because releaseResource clears the activity reference.
 */
package tech.cylavik.com.aqvideoV3record.viewmodel;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torsavex.awesome.file.upload.spectre.database.UploadTask;
import com.torsavex.galaxy.spectre.manager.ProgressListener;
import com.torsavex.galaxy.spectre.manager.UploadManager;
import com.torsavex.galaxy.spectre.manager.UploadParams;
import com.torsavex.galaxy.spectre.util.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Request;

import org.json.JSONObject;

import tech.cylavik.com.aqvideoV3record.AQVideoRecordManager;
import tech.cylavik.com.aqvideoV3record.AQVideoRecordModel;
import tech.cylavik.com.aqvideoV3record.dialog.ConfirmMessageDialog;
import tech.cylavik.com.aqvideoV3record.dialog.MessageDialog;
import tech.cylavik.com.aqvideoV3record.http.ApiRequestCallback;
import tech.cylavik.com.aqvideoV3record.listener.OkCancelListener;
import tech.cylavik.com.aqvideoV3record.model.AQRecordInitmodel;
import tech.cylavik.com.aqvideoV3record.model.BaseApiModel;
import tech.cylavik.com.aqvideoV3record.model.CheckVideoInfoModel;
import com.torsavex.awesome.finance.aqvideo2.model.GZCloudModel;
import tech.cylavik.com.aqvideoV3record.repository.AQVideoRecordV2Repository;
import tech.cylavik.com.aqvideoV3record.statistic.AQRecordV2EventType;
import tech.cylavik.com.aqvideoV3record.statistic.StatisticTool;
import tech.cylavik.com.aqvideoV3record.util.SongPlayerManager;

/**
 * 录制视频主界面 viewmodel ，用来做一些公用逻辑
 */
public class AQRecordVideoV2ViewModel {

    private static final String TAG = "AQRecordVideoV2VM";

    /**
     * Performs both network calls of the chain: the credential fetch and the final info post.
     */
    private AQVideoRecordV2Repository recordV2Repository;

    /**
     * Request body for the info upload. Its piece list and ASR list are index-aligned with the
     * constructor's question list, and its video URL is set only after the file upload succeeds.
     */
    private CheckVideoInfoModel checkVideoInfoModel;
    /**
     * Result handed to the manager callback on success. It also keeps the message of the latest
     * dialog shown, so failure text ends up here as well.
     */
    private AQVideoRecordModel resultModel;
    private SongPlayerManager songPlayerManager;
    private AppCompatActivity activity;
    private ProgressDialog progressDialog;
    /**
     * Kept so the retry dialog can restart the whole upload with the same path.
     */
    private String filePath;

    /**
     * Becomes true only in the success callback of the info post.
     */
    private boolean isAQRecordSuccess = false;
    /**
     * Written only through setCancelRecord and read only through isCancelRecord.
     */
    private boolean isCancelRecord = false;

    /**
     * questionList must not be null; an empty list gives empty piece and ASR lists.
     */
    public AQRecordVideoV2ViewModel(AppCompatActivity activity,
                                    List<AQRecordInitmodel.DataBean.QuestionListBean> questionList) {
        this.activity = activity;
        recordV2Repository = new AQVideoRecordV2Repository();
        checkVideoInfoModel = new CheckVideoInfoModel();
        resultModel = new AQVideoRecordModel();
        initCheckVideoInfoModel(questionList);

    }

    /**
     * Builds one AnswerQuestionModel and one AsrResultModel per question in the same order, so
     * index i in both lists refers to question i. For example, three questions give two
     * three-element lists, each ASR entry holding its question id, result 0 and an empty answer
     * list. Apply id and token are read from the manager singleton once, here.
     */
    private void initCheckVideoInfoModel(List<AQRecordInitmodel.DataBean.QuestionListBean> questionListBeans) {
        List<CheckVideoInfoModel.AnswerQuestionModel> timeDotModels = new ArrayList<>();
        List<CheckVideoInfoModel.AsrResultModel> asrResultModelList = new ArrayList<>();
        for (int i = 0; i < questionListBeans.size(); i++) {
            CheckVideoInfoModel.AnswerQuestionModel answerQuestionModel = new CheckVideoInfoModel.AnswerQuestionModel();
            answerQuestionModel.setNativeTimeDotModels(new ArrayList<>());
            timeDotModels.add(answerQuestionModel);

            CheckVideoInfoModel.AsrResultModel asrResultModel = new CheckVideoInfoModel.AsrResultModel();
            asrResultModel.setResult(0);
            asrResultModel.setQuestionId(questionListBeans.get(i).getQuestionId());
            asrResultModel.setAnswerAsr(new ArrayList<>());
            asrResultModelList.add(asrResultModel);
        }
        checkVideoInfoModel.setAsrResults(asrResultModelList);
        checkVideoInfoModel.setVideoPieces(timeDotModels);
        checkVideoInfoModel.setApplyId(AQVideoRecordManager.getInstance().getApplyId());
        checkVideoInfoModel.setToken(AQVideoRecordManager.getInstance().getToken());
        checkVideoInfoModel.setSdkVersion("2.0.0.8");
    }

    /**
     * Creates the player lazily and ignores the call while audio is playing, so a second call
     * during playback neither swaps the listener nor restarts playback.
     */
    public void play(String url, SongPlayerManager.SongPlayerListener listener) {
        if (songPlayerManager == null) {
            songPlayerManager = new SongPlayerManager();
        }
        if (!songPlayerManager.isPlaying()) {
            songPlayerManager.setListener(listener);
            songPlayerManager.start(url);
        }
    }

    /**
     * After this the activity reference is null, so the dialog helpers show nothing and callbacks
     * guarded by isActivityAvaliable return early.
     */
    public void releaseResource() {
        if (songPlayerManager != null) {
            songPlayerManager.release();
            songPlayerManager = null;
        }
        if (activity != null) {
            activity = null;
        }

        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    /**
     * 上传视频，顺序：先上传视频，成功后再上传视频信息
     *
     * @param filePath
     */
    public void uploadVideoAndVideoInfos(final String filePath) {
        // Stored for repeatUploadVideo, whose retry reuses this path.
        this.filePath = filePath;
        // Opened once for the whole chain; the end paths close it through hideLoading.
        showLoading();
        recordV2Repository.fetchGZCloudModel(new ApiRequestCallback<GZCloudModel>() {
            @Override
            protected void onError(Request request, String message) {
                // If the screen is gone, nothing is shown and no event is tracked.
                if (!isActivityAvaliable()) {
                    return;
                }
                hideLoading();
                // Offers a retry that restarts from the credential fetch, then records a network
                // event carrying the error message.
                repeatUploadVideo("fetch gzcloud model error:" + message);
                JSONObject jsonObject = StatisticTool.generatorModel(AQRecordV2EventType.TYPE_NET, "fetch gzcloud model error", "", message);
                AQVideoRecordManager.getInstance().trackJSONString(jsonObject.toString());
            }

            @Override
            protected void onSuccess(Request request, GZCloudModel gzCloudModel) {
                if (!isActivityAvaliable()) {
                    return;
                }
                // A missing data block or empty appkey is handled like a fetch failure; secret and
                // bucket are checked later in uploadVideo.
                if (gzCloudModel.getData() != null && !TextUtils.isEmpty(gzCloudModel.getData().getAppkey())) {
                    uploadVideo(AQRecordVideoV2ViewModel.this.filePath,
                            gzCloudModel.getData().getAppkey(),
                            gzCloudModel.getData().getSecret(),
                            gzCloudModel.getData().getBucket(),
                            gzCloudModel.getData().getVideoPrePath());
                } else {
                    hideLoading();
                    repeatUploadVideo("fetch gzcloud model error: code : " + 0);
                }

            }
        });
    }

    /**
     * OK reruns uploadVideoAndVideoInfos with the stored path, which fetches credentials again and
     * opens a new loading dialog; Cancel finishes the activity if it is still alive.
     */
    private void repeatUploadVideo(String message) {
        showConfireMessageDialog("",
                message,
                "取消",
                "重新上传",
                new OkCancelListener() {
                    @Override
                    public void ok() {
                        uploadVideoAndVideoInfos(filePath);
                    }

                    @Override
                    public void cancel() {
                        if (isActivityAvaliable()) {
                            activity.finish();
                        }
                    }
                });
    }

    /**
     * Shown only while the activity is alive and not finishing; in that case the message is also
     * copied into resultModel, so the result keeps the last dialog text. Otherwise nothing is
     * shown or saved.
     */
    public void showConfireMessageDialog(String title,
                                         String message,
                                         String cancelTitle,
                                         String okTitle,
                                         OkCancelListener listener) {
        if (activity != null && !activity.isFinishing()) {
            ConfirmMessageDialog confirmMessageDialog =
                    new ConfirmMessageDialog();
            confirmMessageDialog.setTitle(title);
            confirmMessageDialog.setMessage(message);
            confirmMessageDialog.setCancelTitle(cancelTitle);
            confirmMessageDialog.setOkTitle(okTitle);
            confirmMessageDialog.setListener(listener);
            confirmMessageDialog.show(activity.getSupportFragmentManager(), "confirm");
            resultModel.setMessage(message);
        }
    }

    /**
     * Single-button variant with the same liveness check and the same copying of the message into
     * resultModel; it uses the same fragment tag as the two-button dialog.
     */
    public void showMessageDialog(String title,
                                  String message,
                                  String okTitle,
                                  OkCancelListener listener) {
        if (activity != null && !activity.isFinishing()) {
            MessageDialog confirmMessageDialog =
                    new MessageDialog();
            confirmMessageDialog.setTitle(title);
            confirmMessageDialog.setMessage(message);
            confirmMessageDialog.setOkTitle(okTitle);
            confirmMessageDialog.setListener(listener);
            confirmMessageDialog.show(activity.getSupportFragmentManager(), "confirm");
            resultModel.setMessage(message);
        }
    }

    public CheckVideoInfoModel getCheckVideoInfoModel() {
        return checkVideoInfoModel;
    }

    public AQVideoRecordModel getResultModel() {
        return resultModel;
    }

    /**
     * Checks, in order, that the file exists and that appkey, secret and bucket are non-empty. The
     * first failing check shows a single-button dialog whose button closes the screen, and the
     * upload is not queued.
     */
    private void uploadVideo(String filePath, String appkey, String secret, String bucket, String videoPrePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            Toast.makeText(activity, "上传文件不存在", Toast.LENGTH_SHORT).show();
            showMessageDialog("",
                    "上传文件不存在", "我知道了",
                    messageDialogListener);
            return;
        }
        if (TextUtils.isEmpty(appkey)) {
            showMessageDialog("",
                    "上传的appkey为空", "我知道了",
                    messageDialogListener);
            return;
        }
        if (TextUtils.isEmpty(secret)) {
            showMessageDialog("",
                    "secret不能为空", "我知道了",
                    messageDialogListener);
            return;
        }
        if (TextUtils.isEmpty(bucket)) {
            showMessageDialog("",
                    "bucket不能为空", "我知道了",
                    messageDialogListener);
            return;
        }
        // Keys are set on the shared UploadManager before the task is added.
        UploadManager.getInstance().setAccessKey(appkey);
        UploadManager.getInstance().setSecretKey(secret);

        // The object key uses the file's own name with a private ACL; videoPrePath becomes the key
        // prefix and the base URL comes from the manager.
        UploadParams uploadParams = new UploadParams(filePath, file.getName(), bucket, Constants.FileAcl.PRIVATE_ACL);
        uploadParams.keyPrefix = videoPrePath;
        uploadParams.mUploadBaseUrl = AQVideoRecordManager.getInstance().getUploadBaseUrl();
        UploadManager.getInstance().addUploadTask(uploadParams, new ProgressListener() {
            @Override
            public void onCreat(UploadTask uploadTask) {
                Log.d(TAG, "onCreate()");
            }

            @Override
            public void onStart(UploadTask uploadTask) {
                Log.d(TAG, "onStart()");
            }

            @Override
            public void onProgress(UploadTask uploadTask, int percent, long speedBytes) {
                Log.d(TAG, String.format(Locale.US, "onProgress(), percent: %d, speedBytes: %d", percent, speedBytes));
                // percent is passed straight to the dialog, whose range was set to 0..100 in
                // showLoading.
                if (progressDialog != null) {
                    progressDialog.setProgress(percent);
                }
            }

            @Override
            public void onUploadSuccess(UploadTask uploadTask) {
                Log.d(TAG, "onUploadSuccess()");
                if (!isActivityAvaliable()) {
                    return;
                }
                // The download URL goes both into the caller result and into the info model, so
                // the info post that follows carries it.
                String result = uploadTask.mDownloadUrl;
                resultModel.setUrl(result);
                resultModel.setFileSize(uploadTask.fileSize);
                // In debug mode, logs a signed link that expires 4 * 60 * 60 * 1000 = 14,400,000
                // ms, four hours, after the current time.
                if (AQVideoRecordManager.getInstance().isDebug()) {
                    String downloadFileSignedUrl = UploadManager.getInstance().
                            getSignedDownloadUrl(uploadTask.bucket, uploadTask.uploadKey, System.currentTimeMillis() + 4 * 60 * 60 * 1000L, true);
                    Log.d(TAG, downloadFileSignedUrl);
                }
                checkVideoInfoModel.setVideoUrl(result);
                // The info post starts only here, which keeps the order: video first, then its
                // info.
                uploadVideoInfos();
            }

            @Override
            public void onUploadFail(UploadTask uploadTask, String errorMessage, int errorCode) {
                String.format(Locale.US, "onUploadFail(), errorCode: %d, errorMsg: %s", errorCode, errorMessage);
                // Tracks the failure as a network event and offers a retry that reopens loading
                // through uploadVideoAndVideoInfos.
                JSONObject httpError = StatisticTool.generatorModel(AQRecordV2EventType.TYPE_NET, "gzcloud upload error", "", errorMessage);
                AQVideoRecordManager.getInstance().trackJSONString(httpError.toString());
                repeatUploadVideo(errorMessage);
                hideLoading();
            }
        });
    }

    /**
     * Posts the info model. An error leaves only an acknowledge dialog that closes the screen,
     * with no retry. On success it sets the success flag, shows the final dialog and passes
     * resultModel to the manager callback when one is registered.
     */
    private void uploadVideoInfos() {
        if (!isActivityAvaliable()) {
            return;
        }
        recordV2Repository.uploadVideoInfo(checkVideoInfoModel, new ApiRequestCallback<BaseApiModel>() {
            @Override
            protected void onError(Request request, String message) {
                hideLoading();
                showMessageDialog("",
                        "upload video info error:" + message, "我知道了",
                        messageDialogListener);
                JSONObject jsonObject = StatisticTool.generatorModel(AQRecordV2EventType.TYPE_NET, "upload video info error", "", message);
                AQVideoRecordManager.getInstance().trackJSONString(jsonObject.toString());
            }

            @Override
            protected void onSuccess(Request request, BaseApiModel baseApiModel) {
                hideLoading();
                // Set before the callback runs, so isAQRecordSuccess already reports true inside
                // it.
                isAQRecordSuccess = true;
                showMessageDialog("",
                        "成功录制并已提交合规视频", "完成录制",
                        messageDialogListener);
                if (AQVideoRecordManager.getInstance().getCallback() != null) {
                    AQVideoRecordManager.getInstance().getCallback().onSuccess(getResultModel());
                }
            }
        });
    }

    /**
     * Both buttons finish the activity when it is still alive; every single-button dialog in this
     * class uses this listener.
     */
    public OkCancelListener messageDialogListener = new OkCancelListener() {
        @Override
        public void ok() {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }

        @Override
        public void cancel() {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    };

    /**
     * OK does nothing; Cancel finishes the activity when it is still alive.
     */
    private OkCancelListener uploadDialogListener = new OkCancelListener() {
        @Override
        public void ok() {

        }

        @Override
        public void cancel() {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    };

    /**
     * Builds a new non-cancelable horizontal dialog on each call, so neither back nor an outside
     * touch can dismiss it during the upload. Range 0..100 matches the upload percents.
     */
    private void showLoading() {
        if (activity != null && !activity.isFinishing()) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setTitle("完成录制");
            progressDialog.setMessage("正在上传中，请稍后...");
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgress(0);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }

    /**
     * The field is nulled after dismissal, so later progress callbacks skip the closed dialog, and
     * a repeated call does nothing.
     */
    private void hideLoading() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    public boolean isAQRecordSuccess() {
        return isAQRecordSuccess;
    }

    public boolean isCancelRecord() {
        return isCancelRecord;
    }

    public void setCancelRecord(boolean cancelRecord) {
        isCancelRecord = cancelRecord;
    }

    /**
     * True while the activity reference is set and the activity is not finishing.
     */
    private boolean isActivityAvaliable() {
        return activity != null && !activity.isFinishing();
    }
}
