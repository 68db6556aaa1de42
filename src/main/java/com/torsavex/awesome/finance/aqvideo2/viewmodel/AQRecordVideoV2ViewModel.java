/*
 * Runs the upload-and-submit step after a question-and-answer video is recorded. startUpload shows
 * a progress dialog and asks the repository for temporary cloud credentials. With them,
 * uploadVideoFile sends the file through UploadService, and the returned URL is written into
 * checkVideoInfo, which uploadVideoInfo then submits. The shared state is the activity reference,
 * the progress dialog, checkVideoInfo and recordModel; release() clears the activity so late
 * callbacks can see the screen is gone. Failures either offer a retry that restarts from
 * startUpload with the stored path, or show a dialog that finishes the activity.
 */
package com.torsavex.awesome.finance.aqvideo2.viewmodel;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torsavex.awesome.file.upload.OnUploadCallback;
import com.torsavex.awesome.file.upload.UploadFileModel;
import com.torsavex.awesome.file.upload.UploadService;
import com.torsavex.awesome.file.upload.spectre.util.Constants;
import com.torsavex.awesome.finance.aqvideo2.AQVideoRecordManager;
import com.torsavex.awesome.finance.aqvideo2.AQVideoRecordModel;
import com.torsavex.awesome.finance.aqvideo2.dialog.ConfirmMessageDialog;
import com.torsavex.awesome.finance.aqvideo2.dialog.MessageDialog;
import com.torsavex.awesome.finance.aqvideo2.http.ApiRequestCallback;
import com.torsavex.awesome.finance.aqvideo2.listener.OkCancelListener;
import com.torsavex.awesome.finance.aqvideo2.model.AQRecordInitmodel;
import com.torsavex.awesome.finance.aqvideo2.model.BaseApiModel;
import com.torsavex.awesome.finance.aqvideo2.model.CheckVideoInfoModel;
import com.torsavex.awesome.finance.aqvideo2.model.GZCloudModel;
import com.torsavex.awesome.finance.aqvideo2.repository.AQVideoRecordV2Repository;
import com.torsavex.awesome.finance.aqvideo2.statistic.AQRecordV2EventType;
import com.torsavex.awesome.finance.aqvideo2.statistic.StatisticTool;
import com.torsavex.awesome.finance.aqvideo2.util.SongPlayerManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the activity only until release() is called; most UI paths test it for null or finishing
 * before creating dialogs or toasts.
 */
public class AQRecordVideoV2ViewModel {

    private AppCompatActivity activity;
    private AQVideoRecordV2Repository repository;

    /**
     * Request body for submitVideo: its per-question lists are built once in the constructor, and
     * the video URL is added after a successful upload.
     */
    private CheckVideoInfoModel checkVideoInfo;
    /**
     * Collects the uploaded URL, the file size and the message of the last dialog shown; it is
     * handed to the manager's record callback on successful submission.
     */
    private AQVideoRecordModel recordModel;

    private SongPlayerManager songPlayer;
    private ProgressDialog progressDialog;

    /**
     * Set to true only in the submitVideo success branch; recordingDone changes only through its
     * setter and is not read inside this class.
     */
    private boolean submitted = false;
    private boolean recordingDone = false;

    /**
     * questionList must be non-null because its size is read at once; an empty list yields empty
     * answer and ASR lists.
     */
    public AQRecordVideoV2ViewModel(AppCompatActivity activity, List<AQRecordInitmodel.DataBean.QuestionListBean> questionList) {
        this.activity = activity;
        repository = new AQVideoRecordV2Repository();
        checkVideoInfo = new CheckVideoInfoModel();
        recordModel = new AQVideoRecordModel();
        initQuestionModels(questionList);
    }

    /**
     * Builds two lists that line up by index with the questions. For example, three questions give
     * three answer entries with empty cut-dot lists, and three ASR entries with result 0, where
     * entry i carries the id of question i.
     */
    private void initQuestionModels(List<AQRecordInitmodel.DataBean.QuestionListBean> questionList) {
        List<CheckVideoInfoModel.AnswerQuestionModel> videoPiecesTime = new ArrayList<>();
        List<CheckVideoInfoModel.AsrResultModel> asrResults = new ArrayList<>();
        for (int i = 0; i < questionList.size(); i++) {
            CheckVideoInfoModel.AnswerQuestionModel answer = new CheckVideoInfoModel.AnswerQuestionModel();
            answer.setNativeCutDotTimes(new ArrayList<>());
            videoPiecesTime.add(answer);

            // add asr result with default status
            CheckVideoInfoModel.AsrResultModel asr = new CheckVideoInfoModel.AsrResultModel();
            asr.setResult(0);
            asr.setQuestionId(questionList.get(i).getQuestionId());
            asr.setAnswerAsr(new ArrayList<>());
            asrResults.add(asr);
        }
        checkVideoInfo.setAsrResults(asrResults);
        checkVideoInfo.setVideoPiecesTime(videoPiecesTime);
        // applyId and token are copied from the manager singleton at construction, so later
        // changes in the manager are not seen by this payload.
        checkVideoInfo.setApplyId(AQVideoRecordManager.getInstance().getApplyId());
        checkVideoInfo.setToken(AQVideoRecordManager.getInstance().getToken());
        checkVideoInfo.setSdkVersion("");
    }

    /**
     * The player is created on first use; while it is playing, further calls are ignored,
     * including the new listener.
     */
    public void playSong(String url, SongPlayerManager.SongPlayerListener listener) {
        if (songPlayer == null) {
            songPlayer = new SongPlayerManager();
        }
        if (!songPlayer.isPlaying()) {
            songPlayer.setListener(listener);
            songPlayer.play(url);
        }
    }

    /**
     * Stops and drops the player, clears the activity and dismisses any progress dialog; async
     * callbacks that arrive afterwards fail isActivityAlive and return early.
     */
    public void release() {
        if (songPlayer != null) {
            songPlayer.release();
            songPlayer = null;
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
     * Remembered so that the retry dialog can restart the upload with the same file.
     */
    private String filePath;

    public void startUpload(final String filePath) {
        this.filePath = filePath;
        showProgressDialog();
        repository.requestTemporaryToken(new ApiRequestCallback<GZCloudModel>() {

            @Override
            protected void onError(Request request, String errorInfo) {
                // The screen may have been closed while the request was running, so nothing is
                // shown then.
                if (!isActivityAlive()) {
                    return;
                }
                dismissProgressDialog();
                showRetryDialog("fetch gzcloud model error:" + errorInfo);

                JSONObject json = StatisticTool.buildEventJson(AQRecordV2EventType.TYPE_NET, "fetch gzcloud model error",
                        "", errorInfo);
                AQVideoRecordManager.getInstance().reportEvent(json.toString());
            }

            @Override
            protected void onSuccess(Request request, GZCloudModel responseModel) {
                if (!isActivityAlive()) {
                    return;
                }
                // Only appKey is tested here; secret and bucket are validated later in
                // uploadVideoFile, and the progress dialog stays open for that upload.
                if (responseModel.getData() != null && !TextUtils.isEmpty(responseModel.getData().getAppKey())) {
                    uploadVideoFile(AQRecordVideoV2ViewModel.this.filePath,
                            responseModel.getData().getAppKey(),
                            responseModel.getData().getSecret(),
                            responseModel.getData().getBucket(),
                            responseModel.getData().getPath());
                } else {
                    dismissProgressDialog();
                    showRetryDialog("fetch gzcloud model error: code : " + 0);
                }
            }
        });
    }

    /**
     * OK repeats the whole flow, requesting a new token and showing a new progress dialog; Cancel
     * finishes the activity if it is still alive.
     */
    private void showRetryDialog(String message) {
        showConfirmDialog("", message, "取消", "重新上传", new OkCancelListener() {
            @Override
            public void onOk() {
                startUpload(filePath);
            }

            @Override
            public void onCancel() {
                if (isActivityAlive()) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * Returns silently when the activity is gone, and then the message is not recorded; otherwise
     * each shown message overwrites the one in recordModel. Both dialog kinds use the fragment tag
     * "confirm".
     */
    public void showConfirmDialog(String title, String message,
                                  String cancelText, String okText, OkCancelListener listener) {
        if (activity == null || activity.isFinishing())
            return;
        ConfirmMessageDialog dialog = new ConfirmMessageDialog();
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelText(cancelText);
        dialog.setOkText(okText);
        dialog.setListener(listener);
        dialog.show(activity.getSupportFragmentManager(), "confirm");
        recordModel.setMessage(message);
    }

    public void showMessageDialog(String title, String message, String okText, OkCancelListener listener) {
        if (activity == null || activity.isFinishing())
            return;
        MessageDialog dialog = new MessageDialog();
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setOkText(okText);
        dialog.setListener(listener);
        dialog.show(activity.getSupportFragmentManager(), "confirm");
        recordModel.setMessage(message);
    }

    public CheckVideoInfoModel getCheckVideoInfo() {
        return checkVideoInfo;
    }

    public AQVideoRecordModel getRecordModel() {
        return recordModel;
    }

    /**
     * Checks that the file exists, then the key, the secret and the bucket, in that order; the
     * first failure shows a one-button dialog wired to exitListener and stops. path is passed
     * through without a check.
     */
    private void uploadVideoFile(final String filePath,
                                 String appkey, final String secret, final String bucket, String path) {
        File file = new File(filePath);
        if (!file.exists()) {
            Toast.makeText(activity, "上传文件不存在", Toast.LENGTH_SHORT).show();
            showMessageDialog("", "上传文件不存在", "我知道了", exitListener);
            return;
        }

        if (TextUtils.isEmpty(appkey)) {
            showMessageDialog("", "上传的appkey为空", "我知道了", exitListener);
            return;
        }

        if (TextUtils.isEmpty(secret)) {
            showMessageDialog("", "secret不能为空", "我知道了", exitListener);
            return;
        }

        if (TextUtils.isEmpty(bucket)) {
            showMessageDialog("", "bucket不能为空", "我知道了", exitListener);
            return;
        }

        List<String> filePaths = new ArrayList<>();
        filePaths.add(filePath);
        // The upload parameter is a JSON string built from the manager's base URL and the fetched
        // credentials, with the private ACL.
        String param = buildUploadJson(AQVideoRecordManager.getInstance().getUploadBaseUrl(), path,
                appkey, secret, bucket, Constants.FileAcl.PRIVATE_ACL.getAcl());
        UploadService.getInstance().uploadCylavikCloud(activity.getApplicationContext(), filePaths, param, new OnUploadCallback() {
            @Override
            public void onUploadFinished(List<UploadFileModel> list) {
                Log.d("AQRecordVideoV2VM", "onUploadSuccess()");
                if (!isActivityAlive()) {
                    return;
                }
                // A single path was sent, so only the first returned model is read for its URL and
                // size.
                if (list != null && list.size() > 0) {
                    UploadFileModel model = list.get(0);
                    String url = model.downloadUrl;
                    recordModel.setUrl(url);
                    recordModel.setFileSize(model.fileSize);
                    if (AQVideoRecordManager.getInstance().isCheckEnabled()) {
                        Log.d("AQRecordVideoV2VM", model.signedUrl);
                    }

                    // The URL must be stored in checkVideoInfo before uploadVideoInfo, because
                    // submitVideo sends that object.
                    checkVideoInfo.setVideoUrl(url);
                    uploadVideoInfo();
                }
            }

            @Override
            public void onProgress(int progress, int total) {
                // Worked example: progress 512 and total 2048 give 0.25, which becomes 25 on the
                // dialog's 0 to 100 scale.
                double percentage = 1.0 * progress / total;
                Log.d("AQRecordVideoV2VM", String.format(Locale.US, "onProgress(), percent: %f, speedBytes: %f",
                        percentage, percentage));
                // The dialog can be null if the activity was already finishing when
                // showProgressDialog ran, or after it was dismissed.
                if (progressDialog != null) {
                    progressDialog.setProgress((int) (percentage * 100));
                }
            }

            @Override
            public void onUploadResult(UploadFileModel filemodel, int errorCode, String errorMsg) {
                String.format(Locale.US, "onUploadFail(), errorCode: %d, errorMsg: %s", errorCode, errorMsg);
                // Reports the failure as a network event, then offers a retry and closes the
                // progress dialog.
                JSONObject json = StatisticTool.buildEventJson(AQRecordV2EventType.TYPE_NET, "gzcloud upload error",
                        "", errorMsg);
                AQVideoRecordManager.getInstance().reportEvent(json.toString());

                showRetryDialog(errorMsg);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Both buttons finish the activity; it is used for failures that a retry cannot fix, and for
     * the completion dialog.
     */
    public OkCancelListener exitListener = new OkCancelListener() {
        @Override
        public void onOk() {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }

        @Override
        public void onCancel() {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    };

    /**
     * Puts the cloud settings under fixed keys; if a put throws, the string assigned before the
     * try is returned unchanged.
     */
    private String buildUploadJson(String baseUrl, String path, String appkey, String secret,
                                   String bucket, String acl) {
        JSONObject json = new JSONObject();
        String jsonStr = "";
        try {
            json.put("cylavik_cloud", "cylavik_cloud");
            json.put("bucket", bucket);
            json.put("path", path);
            json.put("access_key", appkey);
            json.put("secret_key", secret);
            json.put("base_url", baseUrl);
            json.put("acl", acl);
            jsonStr = json.toString();
        } catch (JSONException e) {

        }
        return jsonStr;
    }

    /**
     * On success it closes the progress dialog, marks the submission, shows the completion dialog
     * and passes recordModel, now holding URL and size, to the registered callback. On error it
     * shows an exit dialog and reports a network event.
     */
    private void uploadVideoInfo() {
        if (!isActivityAlive()) {
            return;
        }
        repository.submitVideo(checkVideoInfo, new ApiRequestCallback<BaseApiModel>() {
            @Override
            protected void onError(Request request, String errorInfo) {
                dismissProgressDialog();

                showMessageDialog("", "upload video info error:" + errorInfo, "我知道了", exitListener);
                JSONObject json = StatisticTool.buildEventJson(AQRecordV2EventType.TYPE_NET,
                        "upload video info error", "", errorInfo);
                AQVideoRecordManager.getInstance().reportEvent(json.toString());
            }

            @Override
            protected void onSuccess(Request request, BaseApiModel responseModel) {
                dismissProgressDialog();
                submitted = true;
                showMessageDialog("", "成功录制并已提交合规视频", "完成录制", exitListener);
                if (AQVideoRecordManager.getInstance().getRecordCallback() != null) {
                    AQVideoRecordManager.getInstance().getRecordCallback()
                            .onSuccess(getRecordModel());
                }
            }
        });
    }

    /**
     * Creates a new horizontal dialog with a range of 0 to 100 that can't be cancelled, so it
     * stays up until code dismisses it; the reference is replaced on each call.
     */
    private void showProgressDialog() {
        if (activity == null || activity.isFinishing())
            return;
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

    /**
     * Clearing the reference makes repeated calls no-ops and lets onProgress skip updates.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    /**
     * OK leaves the screen open, while Cancel finishes the activity.
     */
    private OkCancelListener confirmFinishListener = new OkCancelListener() {
        @Override
        public void onOk() {

        }

        @Override
        public void onCancel() {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    };

    /**
     * True only after submitVideo has succeeded.
     */
    public boolean getSubmitted() {
        return submitted;
    }

    public boolean getRecordingDone() {
        return recordingDone;
    }

    public void setRecordingDone(boolean recordingDone) {
        this.recordingDone = recordingDone;
    }

    /**
     * Central guard used by the network callbacks before they touch the activity or show dialogs.
     */
    private boolean isActivityAlive() {
        return activity != null && !activity.isFinishing();
    }
}
