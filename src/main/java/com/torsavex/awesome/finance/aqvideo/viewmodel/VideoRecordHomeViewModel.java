/*
 * Sits between a recording screen and VideoRecordRepository: it exposes the repository's LiveData
 * for upload state, messages, questions and cloud results, and checks inputs before handing work
 * to the repository. uploadVideo checks the file and the storage credentials, builds a JSON
 * configuration string and gives the file to UploadService. When the upload finishes, the returned
 * download URL goes into recordModel, and submitVideoInfo is called with the manager's apply id
 * and token and the answerList field. Failed checks post a message and false to the upload state
 * rather than throwing.
 */
package com.torsavex.awesome.finance.aqvideo.viewmodel;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.file.upload.OnUploadCallback;
import com.torsavex.awesome.file.upload.UploadFileModel;
import com.torsavex.awesome.file.upload.UploadService;
import com.torsavex.awesome.file.upload.spectre.util.Constants;
import com.torsavex.awesome.finance.aqvideo.AQVideoRecordManager;
import com.torsavex.awesome.finance.aqvideo.AQVideoRecordModel;
import com.torsavex.awesome.finance.aqvideo.model.CheckVideoInfoModel;
import com.torsavex.awesome.finance.aqvideo.model.GZCloudModel;
import com.torsavex.awesome.finance.aqvideo.model.QuestionListModel;
import com.torsavex.awesome.finance.aqvideo.repository.VideoRecordRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoRecordHomeViewModel {
    private Activity                                              activity;
    private VideoRecordRepository                                 repository;
    /**
     * Download URL of the latest finished upload; cleared at the start of each uploadVideo call.
     */
    private String                                                uploadedUrl    = null;
    /**
     * Never reassigned, so the list returned by getAnswerList is the one sent after upload, and
     * callers fill it before uploading.
     */
    private List<CheckVideoInfoModel.AnswerQuestionModel>         answerList     = new ArrayList<>();
    private AQVideoRecordModel                                    recordModel;

    public VideoRecordHomeViewModel(Activity activity) {
        this.activity = activity;
        repository = new VideoRecordRepository();
        recordModel = new AQVideoRecordModel();
    }

    public MutableLiveData<Boolean> getUploadState() {
        return repository.getUploadState();
    }

    public MutableLiveData<GZCloudModel.DataBean> getGzCloudResult() {
        return repository.getGzCloudResult();
    }

    public void resetState() {
        repository.reset();
    }

    public MutableLiveData<String> getMessageLiveData() {
        return repository.getMessageLiveData();
    }

    public MutableLiveData<QuestionListModel.QuestionModel> getQuestionListLiveData() {
        return repository.getQuestionLiveData();
    }

    /**
     * 提交视频信息
     * @param orderId    订单id
     * @param token      token
     * @param url        视频地址
     * @param answerList 问题列表
     */
    public void submitVideoInfo(String orderId, String token, String url, List<CheckVideoInfoModel.AnswerQuestionModel> answerList) {

        // Checks run in the order token, url, answers and stop at the first failure; each posts
        // through setValue, which LiveData allows only on the main thread.
        if (TextUtils.isEmpty(token)) {
            Toast.makeText(activity, "用户未登录", Toast.LENGTH_SHORT).show();
            repository.getMessageLiveData().setValue("用户未登录");
            repository.getUploadState().setValue(false);
            return;
        }
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(activity, "无效的录制视频地址", Toast.LENGTH_SHORT).show();
            repository.getMessageLiveData().setValue("无效的录制视频地址");
            repository.getUploadState().setValue(false);
            return;
        }
        // An empty answer list is rejected the same way as a null one.
        if (answerList==null || answerList.size()==0) {
            Toast.makeText(activity, "无效的问题时间", Toast.LENGTH_SHORT).show();
            repository.getMessageLiveData().setValue("无效的问题时间");
            repository.getUploadState().setValue(false);
            return;
        }
        // Exceptions here are only printed, so the upload state is left unchanged on that path.
        try {
            CheckVideoInfoModel model = new CheckVideoInfoModel();
            model.setToken(token);
            model.setUrl(url);
            model.setOrderId(orderId);
            model.setAnswerList(answerList);
            model.setType(1);
            repository.submitVideoInfo(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传视频
     *
     * @param path      视频地址
     */
    public void uploadVideo(String path, String appKey, String appSecret, String bucket, String routePath) {
        // A missing file is the only failed check that also shows a toast; routePath is passed
        // through without a check.
        File file = new File(path);
        if (!file.exists()) {
            Toast.makeText(activity, "上传地址不存在", Toast.LENGTH_SHORT).show();
            repository.getMessageLiveData().setValue("上传地址不存在");
            repository.getUploadState().setValue(false);
            return;
        }
        if (TextUtils.isEmpty(appKey)) {
            repository.getMessageLiveData().setValue("appkey不能为空");
            repository.getUploadState().setValue(false);
            return;
        }
        if (TextUtils.isEmpty(appSecret)) {
            repository.getMessageLiveData().setValue("secret不能为空");
            repository.getUploadState().setValue(false);
            return;
        }
        if (TextUtils.isEmpty(bucket)) {
            repository.getMessageLiveData().setValue("bucket不能为空");
            repository.getUploadState().setValue(false);
            return;
        }
        // Cleared so that a failed upload does not leave the previous URL in place.
        uploadedUrl = null;
        List<String> filePaths = new ArrayList<String>();
        filePaths.add(path);
        String baseUrl = AQVideoRecordManager.getInstance().getUploadBaseUrl();
        // The file is uploaded with the private ACL.
        String uploadParams = buildUploadConfig(baseUrl, routePath, appKey, appSecret, bucket, Constants.FileAcl.PRIVATE_ACL.getAcl());
        UploadService.getInstance().upload(activity.getApplicationContext(), filePaths, uploadParams, new OnUploadCallback() {
            @Override
            public void onUploadFinished(List<UploadFileModel> uploadFileModels) {
                Log.d("VideoRecordVM", "onUploadSuccess()");
                // Only the first returned file is used, matching the single path sent; a null or
                // empty result posts nothing, so observers see no state change.
                if (uploadFileModels != null && uploadFileModels.size() > 0) {
                    UploadFileModel fileModel = uploadFileModels.get(0);
                    String downloadUrl = fileModel.downloadUrl;
                    uploadedUrl = downloadUrl;
                    recordModel.setUrl(downloadUrl);
                    recordModel.setFileSize(fileModel.fileSize);
                    Log.d("VideoRecordVM", fileModel.signedUrl);
                    //视频上传完成后，向独立后台提交录音信息
                    submitVideoInfo(AQVideoRecordManager.getInstance().getApplyId(), AQVideoRecordManager.getInstance().getToken(), uploadedUrl, answerList);
                }
            }

            @Override
            public void onProgress(int percent, int speedBytes) {
                Log.d("VideoRecordVM", String.format(Locale.US, "onProgress(), percent: %d, speedBytes: %d", percent, speedBytes));
            }

            @Override
            public void onUploadResult(UploadFileModel fileModel, int errorCode, String errorMsg) {
                // A failure puts the error text into the message LiveData and false into the
                // upload state.
                Log.d("VideoRecordVM", String.format(Locale.US, "onUploadFail(), errorCode: %d, errorMsg: %s", errorCode, errorMsg));
                repository.getMessageLiveData().setValue("上传失败：" + errorMsg);
                repository.getUploadState().setValue(false);
            }
        });
    }

    /**
     * 构造上传配置
     */
    private String buildUploadConfig(String baseUrl,
                                     String routePath,
                                     String appKey,
                                     String appSecret,
                                     String bucket,
                                     String acl) {
        // Returns the configuration as a JSON string, or an empty string if a put throws; a null
        // value such as a null routePath drops that key, because JSONObject.put removes the
        // mapping for null.
        String result = "";
        JSONObject entity = new JSONObject();
        try {
            entity.put("cylavik_cloud", "cylavik_cloud");
            entity.put("bucket", bucket);
            entity.put("path", routePath);
            entity.put("access_key", appKey);
            entity.put("secret_key", appSecret);
            entity.put("base_url", baseUrl);
            entity.put("acl", acl);
            result = entity.toString();
        } catch (JSONException e) {
        }
        return result;
    }

    public void updateOrderColor(String orderId, String color) {
        // An empty order id posts a message and false, as the upload checks do.
        if (TextUtils.isEmpty(orderId)) {
            repository.getMessageLiveData().setValue("订单id为空");
            repository.getUploadState().setValue(false);
            return;
        }
        // finalColor starts as white, so a null or unparsable color, whose exception is caught, is
        // treated as white and replaced. For example, "#FF0000" is sent as given, while "#FFFFFF",
        // "white" or "abc" are all sent as the fixed replacement.
        int finalColor = Color.WHITE;
        String colorStr;
        try {
            finalColor = Color.parseColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (finalColor == Color.WHITE) {
            //白色的时候改黑色
            colorStr = "#303741";
        } else {
            colorStr = color;
        }
        repository.updateOrderColor(orderId, colorStr);
    }

    public List<CheckVideoInfoModel.AnswerQuestionModel> getAnswerList() {
        return answerList;
    }

    public AQVideoRecordModel getRecordModel() {
        return recordModel;
    }
}
