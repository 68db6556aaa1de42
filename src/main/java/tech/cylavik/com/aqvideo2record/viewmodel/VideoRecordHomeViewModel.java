/*
 * Connects an Activity to a VideoRecordRepository for a record-and-upload flow. The getters hand
 * out the repository's LiveData for the upload address, questions, upload result and error text,
 * and the fetch methods trigger those loads. uploadVideo checks the local file and credentials,
 * then queues the file on the UploadManager singleton. On success it stores the download URL and
 * size in resultModel and chains into uploadVideoInfos, which sends the URL and the per-question
 * time segments to the repository. Each failed check posts an error message and false to the
 * upload-result LiveData before returning, so observers see one failure signal whichever step
 * stopped.
 */
package tech.cylavik.com.aqvideo2record.viewmodel;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.torsavex.crm.tech.spectre.database.UploadTask;
import com.torsavex.crm.tech.spectre.manager.ProgressListener;
import com.torsavex.crm.tech.spectre.manager.UploadManager;
import com.torsavex.crm.tech.spectre.manager.UploadParams;
import com.torsavex.crm.tech.spectre.util.Constants;
import com.didiglobal.booster.instrument.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tech.cylavik.com.aqvideo2record.AQVideoRecordManager;
import tech.cylavik.com.aqvideo2record.AQVideoRecordModel;
import tech.cylavik.com.aqvideo2record.model.CheckVideoInfoModel;
import tech.cylavik.com.aqvideo2record.model.GZCloudModel;
import tech.cylavik.com.aqvideo2record.model.QuestionListModel;
import tech.cylavik.com.aqvideo2record.repository.VideoRecordRepository;

public class VideoRecordHomeViewModel {
    private static final String TAG = "VideoRecordVM";
    private VideoRecordRepository repository;
    private Activity activity;
    /**
     * Download URL of the most recent successful upload. It is null while an upload is pending or
     * none has succeeded.
     */
    private String fileUrl = null;
    /**
     * Shared mutable list that the caller fills through getAnswerQuestionModels. It is read only
     * when an upload succeeds, so it must hold every segment before the upload finishes.
     */
    private List<CheckVideoInfoModel.AnswerQuestionModel> answerQuestionModels = new ArrayList<>();
    /**
     * Accumulates the upload outcome (URL and file size) for the caller to read after the success
     * callback.
     */
    private AQVideoRecordModel resultModel;

    /**
     * The Activity is kept for showing toasts. The repository and result model are created fresh
     * per view model, so LiveData is not shared between instances.
     */
    public VideoRecordHomeViewModel(Activity activity) {
        this.activity = activity;
        this.repository = new VideoRecordRepository();
        this.resultModel = new AQVideoRecordModel();
    }

    /** 获取录制视频地址 的model */
    public MutableLiveData<GZCloudModel.DataBean> getGZCloudModel() {
        return repository.getGzCloudModel();
    }

    public AQVideoRecordModel getResultModel() {
        return resultModel;
    }

    /**
     * 获取每个问题的开始时间和结束时间
     */
    public List<CheckVideoInfoModel.AnswerQuestionModel> getAnswerQuestionModels() {
        // Returns the live list itself, not a copy, so entries added by the caller are what the
        // success callback later uploads.
        return answerQuestionModels;
    }

    /**
     * 上传视频结果返回值
     */
    public MutableLiveData<Boolean> getUploadVideoInfoModel() {
        return repository.getUploadVideoInfoModel();
    }

    /**
     * 获取后台问题 的model
     */
    public MutableLiveData<QuestionListModel.QuestionModel> getQuestionsModel() {
        return repository.getQuestionsModel();
    }

    public MutableLiveData<String> getErrorMessageModel() {
        return repository.getErrorMessageModel();
    }

    /**
     * 获取录制视频的上传地址
     */
    public void fetchGZCloudModel() {
        repository.fetchGZCloudModel();
    }

    /**
     * 从后台获取问题
     * @param orderId 订单id
     * @param titleBackgroudColor 设置颜色
     */
    public void fetchQuestion(String orderId, String titleBackgroudColor) {
        // A null or empty order id stops here and never reaches the repository.
        if (TextUtils.isEmpty(orderId)) {
            repository.getErrorMessageModel().setValue("订单id为空");
            repository.getUploadVideoInfoModel().setValue(false);
            return;
        }
        // -1 is the sentinel for a parse failure. parseColor throws on a null or unknown string,
        // so the catch leaves color at -1 and the default title color is substituted.
        int color = -1;
        try {
            color = Color.parseColor(titleBackgroudColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (color == -1) {
            titleBackgroudColor = "#303741";
        }
        repository.fetchQuetions(orderId,titleBackgroudColor);
    }

    /**
     * 上传视频
     * @param filePath 视频的本地文件地址
     * @param path 相对的文件路径
     */
    public void uploadVideo(String filePath, String appKey, String secret, String bucket, String path) {
        // Only existence is checked. An existing but unreadable or empty file passes on to the
        // upload.
        final File file = new File(filePath);
        if (!file.exists()) {
            ShadowToast.a(Toast.makeText(this.activity, "上传地址不存在", Toast.LENGTH_SHORT));
            repository.getErrorMessageModel().setValue("上传地址不存在");
            repository.getUploadVideoInfoModel().setValue(false);
            return;
        }

        if (TextUtils.isEmpty(appKey)) {
            repository.getErrorMessageModel().setValue("appkey不能为空");
            repository.getUploadVideoInfoModel().setValue(false);
            return;
        }
        if (TextUtils.isEmpty(secret)) {
            repository.getErrorMessageModel().setValue("secret不能为空");
            repository.getUploadVideoInfoModel().setValue(false);
            return;
        }
        if (TextUtils.isEmpty(bucket)) {
            repository.getErrorMessageModel().setValue("bucket不能为空");
            repository.getUploadVideoInfoModel().setValue(false);
            return;
        }

        // Cleared so a URL left from an earlier upload cannot be reported for this one.
        fileUrl = null;
        // Keys are set on the process-wide singleton before the task is added, so they also apply
        // to any later task queued through it.
        UploadManager.getInstance().setAccessKey(appKey);
        UploadManager.getInstance().setSecretKey(secret);

        // The object name is the local file name, placed under keyPrefix below. For example,
        // /sdcard/a.mp4 with path "v/" gives name a.mp4 under prefix v/, with private access.
        final UploadParams uploadParams = new UploadParams(filePath, file.getName(), bucket, Constants.FileAcl.PRIVATE_ACL);

        //为UploadParams设置文件上传的相对路径
        uploadParams.keyPrefix = path;
        //为UploadParams传入上传基础地址
        uploadParams.mUploadBaseUrl = AQVideoRecordManager.getInstance().getUploadBaseUrl();

        UploadManager.getInstance().addUploadTask(uploadParams, new ProgressListener() {
            @Override
            public void onCreat(UploadTask task) {
                Log.d(TAG, "onCreate()");
            }

            @Override
            public void onStart(UploadTask task) {
                Log.d(TAG, "onStart()");
            }

            @Override
            public void onProgress(UploadTask task, int percent, long speedBytes) {
                Log.d(TAG, String.format(Locale.US, "onProgress(), percent: %d, speedBytes: %d", percent, speedBytes));
            }

            @Override
            public void onUploadSuccess(UploadTask task) {
                Log.d(TAG, "onUploadSuccess()");
                fileUrl = task.mDownloadUrl;
                resultModel.setUrl(fileUrl);
                resultModel.setFileSize(task.fileSize);

                uploadVideoInfos(AQVideoRecordManager.getInstance().getApplyId(),AQVideoRecordManager.getInstance().getToken(),fileUrl, answerQuestionModels);
            }

            @Override
            public void onUploadFail(UploadTask task, String errorMsg, int errorCode) {
                Log.d(TAG, String.format(Locale.US, "onUploadFail(), errorCode: %d, errorMsg: %s", errorCode, errorMsg));
                repository.getErrorMessageModel().setValue("上传失败：" + errorMsg);
                repository.getUploadVideoInfoModel().setValue(false);
            }
        });
    }

    /**
     * 录制视频数据上传至后台 返回转换成功值
     * @param videoUrl 录制视频的下载地址
     */
    public void uploadVideoInfos(String applyId, String token, String videoUrl, List<CheckVideoInfoModel.AnswerQuestionModel> answerQuestions) {
        // Checks run in order token, URL, segments, and the first failure posts its message and
        // returns. For example, a valid token and URL with an empty list stops at the segment
        // check with "无效的问题时间".
        if (TextUtils.isEmpty(token)) {
            ShadowToast.a(Toast.makeText(activity, "用户未登录", Toast.LENGTH_SHORT));
            repository.getErrorMessageModel().setValue("用户未登录");
            repository.getUploadVideoInfoModel().setValue(false);
            return;
        }
        if (TextUtils.isEmpty(videoUrl)) {
            ShadowToast.a(Toast.makeText(activity, "无效的录制视频地址", Toast.LENGTH_SHORT));
            repository.getErrorMessageModel().setValue("无效的录制视频地址");
            repository.getUploadVideoInfoModel().setValue(false);
            return;
        }
        if (answerQuestions == null || answerQuestions.size() == 0) {
            ShadowToast.a(Toast.makeText(activity, "无效的问题时间", Toast.LENGTH_SHORT));
            repository.getErrorMessageModel().setValue("无效的问题时间");
            repository.getUploadVideoInfoModel().setValue(false);
            return;
        }
        // The model bundles token, URL, apply id and segments. The outcome arrives later through
        // the repository's upload-result LiveData, not as a return value.
        CheckVideoInfoModel model = null;
        try {
            model = new CheckVideoInfoModel();
            model.setToken(token);
            model.setVideoUrl(videoUrl);
            model.setApplyId(applyId);
            model.setVideoPieces(answerQuestions);
            model.setVideoType(1);
            repository.uploadVideoInfo(model);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }


}
