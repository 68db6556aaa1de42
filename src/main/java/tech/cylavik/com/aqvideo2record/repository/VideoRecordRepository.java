/*
 * Wraps three asynchronous HTTP requests against the host from AQVideoRecordManager and publishes
 * their results into MutableLiveData that callers reach through the getters. Each request is
 * enqueued with an ApiRequestCallback. On success, the callback writes the parsed payload into the
 * matching LiveData. On error, every callback sets the upload flag to false and puts a prefixed
 * message into errorMessage, so the status and error streams are shared by all three requests.
 * uploadVideoInfo also checks its argument synchronously and reports failed checks through the
 * same two streams before any request is made.
 */
package tech.cylavik.com.aqvideo2record.repository;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;

import tech.cylavik.com.aqvideo2record.AQVideoRecordManager;
import tech.cylavik.com.aqvideo2record.http.ApiRequest;
import tech.cylavik.com.aqvideo2record.http.ApiRequestCallback;
import tech.cylavik.com.aqvideo2record.model.BaseApiModel;
import tech.cylavik.com.aqvideo2record.model.CheckVideoInfoModel;
import tech.cylavik.com.aqvideo2record.model.GZCloudModel;
import tech.cylavik.com.aqvideo2record.model.QuestionListModel;

public class VideoRecordRepository {

	private static final String TAG = "VideoRecordRepository";

	/**
	 * Becomes true only after a successful submit. A failed fetch, a failed upload or a failed
	 * precondition all set it to false, so only the prefix in errorMessage tells which step
	 * failed.
	 */
	MutableLiveData<Boolean> uploadVideoInfoModel = new MutableLiveData<>();
	MutableLiveData<String> errorMessage = new MutableLiveData<>();
	MutableLiveData<QuestionListModel.QuestionModel> questionsModel = new MutableLiveData<>();
	MutableLiveData<GZCloudModel.DataBean> gzCloudModel = new MutableLiveData<>();

	/**
	 * Fetches the model for the temporary-token endpoint. Unlike fetchQuetions, it publishes the
	 * data field even when that field is null.
	 */
	public void fetchGZCloudModel() {
		Call<GZCloudModel> modelCall = ApiRequest.getInstance().getApiService().fetchGZCloudModel(AQVideoRecordManager.getInstance().getHost() + "/user/api/getTamporaryToken");
		modelCall.enqueue(new ApiRequestCallback<GZCloudModel>() {
			@Override
			protected void onError(Request request, String errMessage) {
				uploadVideoInfoModel.setValue(false);
				errorMessage.setValue("fetch gzcloud model error:" + errMessage);
			}

			@Override
			protected void onSuccess(Request request, GZCloudModel model) {
				gzCloudModel.setValue(model.getData());
			}
		});
	}

	/**
	 * Only content is URL-encoded as UTF-8, and title is passed unchanged. If encoding throws, for
	 * example on a null content, the exception is printed, tContent keeps its initial value and
	 * the request is still sent.
	 */
	public void fetchQuetions(String title, String content) {
		String tContent = "";

		try {
			tContent = URLEncoder.encode(content, "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
		}

		Call<QuestionListModel> fetchQuestions = ApiRequest.getInstance().getApiService().fetchQuestions(AQVideoRecordManager.getInstance().getHost() + "/user/api/getQuestionList", title, tContent);
		fetchQuestions.enqueue(new ApiRequestCallback<QuestionListModel>() {
			@Override
			protected void onError(Request request, String errMessage) {
				uploadVideoInfoModel.setValue(false);
				errorMessage.setValue("fetch questions error:" + errMessage);
			}

			@Override
			protected void onSuccess(Request request, QuestionListModel model) {
				// A success with null data leaves questionsModel untouched and signals nothing, so
				// observers get no update and no error.
				if (model.getData() != null) {
					questionsModel.setValue(model.getData());
				}
			}
		});

	}

	public MutableLiveData<String> getErrorMessageModel() {
		return errorMessage;
	}

	public MutableLiveData<GZCloudModel.DataBean> getGzCloudModel() {
		return gzCloudModel;
	}

	public MutableLiveData<QuestionListModel.QuestionModel> getQuestionsModel() {
		return questionsModel;
	}

	public MutableLiveData<Boolean> getUploadVideoInfoModel() {
		return uploadVideoInfoModel;
	}

	/**
	 * Checks three things in order and stops at the first failure: a null model, then an empty
	 * token, then an empty videoUrl. Each failure sets the flag to false and a matching message,
	 * and no request is sent.
	 */
	public void uploadVideoInfo(CheckVideoInfoModel checkoutInfoModel) {
		if (checkoutInfoModel == null) {
			uploadVideoInfoModel.setValue(false);
			Log.e(TAG, "checkoutInfoModel is null");
			uploadVideoInfoModel.setValue(false);
			errorMessage.setValue("checkoutInfoModel is null");
			return;
		}
		if (TextUtils.isEmpty(checkoutInfoModel.getToken())) {
			Log.e(TAG, "checkoutInfoModel token is null");
			uploadVideoInfoModel.setValue(false);
			errorMessage.setValue("checkoutInfoModel token is null");
			return;
		}
		if (TextUtils.isEmpty(checkoutInfoModel.getVideoUrl())) {
			Log.e(TAG, "checkoutInfoModel videoUrl is null");
			uploadVideoInfoModel.setValue(false);
			errorMessage.setValue("checkoutInfoModel videoUrl is null");
			return;
		}

		// The whole model is serialised with Gson and sent as the request body, so every field
		// Gson picks up goes to the server.
		String s = new Gson().toJson(checkoutInfoModel);
		Log.d(TAG, "----json---");
		RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), s);
		Call<BaseApiModel> baseApiModelCall = ApiRequest.getInstance().getApiService().uploadVideoInfos(AQVideoRecordManager.getInstance().getHost() + "/user/api/submitVideo",requestBody);
		baseApiModelCall.enqueue(new ApiRequestCallback<BaseApiModel>() {
			@Override
			protected void onError(Request request, String errMessage) {
				uploadVideoInfoModel.setValue(false);
				errorMessage.setValue("upload error:" + errMessage);
			}

			@Override
			protected void onSuccess(Request request, BaseApiModel model) {
				// Any call that reaches onSuccess counts as uploaded, and the fields of the
				// returned BaseApiModel are not read here.
				uploadVideoInfoModel.setValue(true);
			}
		});
	}
}
