/*
 * Sends video-recording requests to the host given by AQVideoRecordManager and posts outcomes to
 * four LiveData holders that observers read. submitVideoInfo checks a model and posts it as JSON.
 * fetchQuestions and fetchTemporaryToken load a question list and an upload token, and
 * updateOrderColor posts an order color. Every failure sets the upload state to false and puts a
 * message in the error data, so those two holders are shared by all requests; reset clears them
 * between runs. Requests are enqueued asynchronously through ApiRequest.
 */
package com.torsavex.awesome.finance.aqvideo.repository;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.finance.aqvideo.AQVideoRecordManager;
import com.torsavex.awesome.finance.aqvideo.http.ApiRequest;
import com.torsavex.awesome.finance.aqvideo.http.ApiRequestCallback;
import com.torsavex.awesome.finance.aqvideo.model.BaseApiModel;
import com.torsavex.awesome.finance.aqvideo.model.CheckVideoInfoModel;
import com.torsavex.awesome.finance.aqvideo.model.GZCloudModel;
import com.torsavex.awesome.finance.aqvideo.model.QuestionListModel;
import com.google.gson.Gson;

import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class VideoRecordRepository {

    /**
     * Shared by all requests. It becomes false on any failure and true only after a successful
     * submit.
     */
    MutableLiveData<Boolean> successLiveData = new MutableLiveData<Boolean>();
    /**
     * Message for the latest failure, prefixed with the name of the request that failed.
     */
    MutableLiveData<String> errorLiveData = new MutableLiveData<String>();
    MutableLiveData<QuestionListModel.QuestionModel> questionsLiveData = new MutableLiveData<QuestionListModel.QuestionModel>();
    MutableLiveData<GZCloudModel.DataBean> tokenLiveData = new MutableLiveData<GZCloudModel.DataBean>();

    /**
     * 上传状态
     */
    public MutableLiveData<Boolean> getSuccessLiveData() {
        return successLiveData;
    }

    /**
     * 错误
     */
    public MutableLiveData<String> getErrorLiveData() {
        return errorLiveData;
    }

    /**
     * 题单
     */
    public MutableLiveData<QuestionListModel.QuestionModel> getQuestionsLiveData() {
        return questionsLiveData;
    }

    /**
     * 国政云上传token
     */
    public MutableLiveData<GZCloudModel.DataBean> getTokenLiveData() {
        return tokenLiveData;
    }

    /**
     * Same object as getSuccessLiveData. The three getters below likewise return the same holders
     * as the getters above.
     */
    public MutableLiveData<Boolean> getUploadState() {
        return successLiveData;
    }

    public MutableLiveData<String> getMessageLiveData() {
        return errorLiveData;
    }

    public MutableLiveData<QuestionListModel.QuestionModel> getQuestionLiveData() {
        return questionsLiveData;
    }

    public MutableLiveData<GZCloudModel.DataBean> getGzCloudResult() {
        return tokenLiveData;
    }

    /**
     * Clears the upload state and message so observers start from no result.
     */
    public void reset() {
        // setValue must run on the main thread. The question and token data are left as they are.
        successLiveData.setValue(null);
        errorLiveData.setValue(null);
    }

    /**
     * 提交视频信息
     */
    public void submitVideoInfo(CheckVideoInfoModel checkoutInfoModel) {

        // Checks run in order: null model, empty token, empty video URL. The first failure posts
        // false plus a message and sends nothing.
        if (checkoutInfoModel == null) {
            successLiveData.setValue(false);
            Log.e("VideoRecordRepository", "checkoutInfoModel is null");
            successLiveData.setValue(false);
            errorLiveData.setValue("checkoutInfoModel is null");
            return;
        }
        if (TextUtils.isEmpty(checkoutInfoModel.getToken())) {
            Log.e("VideoRecordRepository", "checkoutInfoModel token is null");
            successLiveData.setValue(false);
            errorLiveData.setValue("checkoutInfoModel token is null");
            return;
        }
        if (TextUtils.isEmpty(checkoutInfoModel.getVideoUrl())) {
            Log.e("VideoRecordRepository", "checkoutInfoModel videoUrl is null");
            successLiveData.setValue(false);
            errorLiveData.setValue("checkoutInfoModel videoUrl is null");
            return;
        }
        // The whole model is serialized with Gson to form the request body.
        String json = new Gson().toJson(checkoutInfoModel);
        Log.d("VideoRecordRepository", "----json---");
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        ApiRequest.getInstance()
                .getApi()
                .submitVideo(AQVideoRecordManager.getInstance().getHost() + "/user/api/submitVideo", body
                )
                .enqueue(new ApiRequestCallback<BaseApiModel>() {

                    @Override
                    protected void onFailure(Request request, String err) {
                        successLiveData.setValue(false);
                        errorLiveData.setValue("upload error:" + err);
                    }

                    @Override
                    protected void onSuccess(Request request, BaseApiModel responseModel) {
                        // Sets true without inspecting responseModel.
                        successLiveData.setValue(true);
                    }
                });
    }

    /**
     * 获取题单
     */
    public void fetchQuestions(String serviceType, String businessNo) {
        // Stays empty if encoding throws, so the request still goes out with an empty value.
        String encode = "";
        try {
            encode = URLEncoder.encode(businessNo, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiRequest.getInstance()
                .getApi()
                .getQuestionList(AQVideoRecordManager.getInstance().getHost() + "/user/api/getQuestionList",
                        serviceType, encode
                )
                .enqueue(new ApiRequestCallback<QuestionListModel>() {

                    @Override
                    protected void onFailure(Request request, String err) {
                        successLiveData.setValue(false);
                        errorLiveData.setValue("fetch questions error:" + err);
                    }

                    @Override
                    protected void onSuccess(Request request, QuestionListModel responseModel) {
                        // A response without data keeps the previous question list in place and
                        // reports nothing.
                        if (responseModel.getData() == null) {
                            return;
                        }
                        questionsLiveData.setValue(responseModel.getData());
                    }
                }
                );
    }

    /**
     * 获取国政云上传临时token
     */
    public void fetchTemporaryToken() {
        ApiRequest.getInstance().getApi().getTemporaryToken(AQVideoRecordManager.getInstance().getHost() + "/user/api/getTamporaryToken"
        ).enqueue(new ApiRequestCallback<GZCloudModel>() {
            @Override
            protected void onFailure(Request request, String error) {
                successLiveData.setValue(false);
                errorLiveData.setValue("fetch gzcloud model error:" + error);
            }

            @Override
            protected void onSuccess(Request request, GZCloudModel responseModel) {
                // Posts the data even when it is null, so observers must handle a null token.
                tokenLiveData.setValue(responseModel.getData());
            }
        });

    }

    /**
     * Sends the theme color chosen for the order; a failure is posted to the message and upload
     * state data.
     */
    public void updateOrderColor(String orderId, String color) {
        // The body is a JSON object with the keys orderId and color.
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("orderId", orderId);
        params.put("color", color);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
        ApiRequest.getInstance()
                .getApi()
                .updateOrderColor(AQVideoRecordManager.getInstance().getHost() + "/user/api/updateOrderColor", body)
                .enqueue(new ApiRequestCallback<BaseApiModel>() {

                    @Override
                    protected void onFailure(Request request, String err) {
                        errorLiveData.setValue("update order color error:" + err);
                        successLiveData.setValue(false);
                    }

                    // A success posts nothing, so only failures are visible to observers.
                    @Override
                    protected void onSuccess(Request request, BaseApiModel responseModel) {
                    }
                });
    }
}
