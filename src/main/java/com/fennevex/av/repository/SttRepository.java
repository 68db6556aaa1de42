/*
 * Sends recorded audio to a speech recognition endpoint and turns the reply into text plus its
 * pinyin. recognize() builds a multipart form and posts it asynchronously through SttRequest's
 * service to the URL from getSttUrl(). Each response shape maps onto exactly one OnSttCallback
 * call.
 */
package com.fennevex.av.repository;

import android.text.TextUtils;

import com.fennevex.av.http.SttRequest;
import com.torsavex.awesome.finance.stt.model.SongSTTModel;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tech.cylavik.com.aqvideoV3record.AQVideoRecordManager;
import tech.cylavik.com.aqvideoV3record.util.AQV2CommonUtils;
import tech.cylavik.com.aqvideoV3record.util.ChineseToPinyinUtils;

public class SttRepository {
    public interface OnSttCallback {
        void onSuccess(String voceResult, String pinyin);
        void onError(String message);
    }

    /**
     * input is sent whole as the audio part, labelled with a 16000 sample rate. Its file name is
     * the current time in milliseconds with a .pcm suffix.
     */
    public void recognize(byte[] input, int length, OnSttCallback callback) {
        RequestBody map = RequestBody.create(MediaType.parse("audio/*"), input);
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("sample_rate", "16000")
                .addFormDataPart("business_line", "8")
                .addFormDataPart("audio_content", System.currentTimeMillis() + ".pcm", map);
        Call<SongSTTModel> call = SttRequest.getInstance().getService().postRecognition(getSttUrl(), multipartBuilder.build());
        call.enqueue(new Callback<SongSTTModel>() {
            @Override
            public void onResponse(Call<SongSTTModel> call, Response<SongSTTModel> response) {
                // HTTP error statuses and missing bodies both end up as the same "body is null"
                // error.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 0) {
                        if (response.body().getData() != null) {
                            String voceResult = response.body().getData().getResult();
                            // An empty recognition still counts as success and is reported as two
                            // empty strings.
                            if (TextUtils.isEmpty(voceResult)) {
                                callback.onSuccess("", "");
                            } else {
                                voceResult = AQV2CommonUtils.getProcessedVoiceResult(voceResult);
                                // Pinyin is taken from the processed text, so the two values
                                // passed on match.
                                String pinyin = ChineseToPinyinUtils.getPinYin(voceResult);
                                callback.onSuccess(voceResult, pinyin);
                            }
                        } else {
                            callback.onError("语音翻译接口失败");
                        }
                    } else {
                        callback.onError(response.body().getMessage());
                    }
                } else {
                    callback.onError("body is null");
                }
            }

            @Override
            public void onFailure(Call<SongSTTModel> call, Throwable t) {
                // Network and conversion failures carry the throwable's text.
                callback.onError("speech to text error:" + t.toString());
            }
        });
    }

    /**
     * Uses the URL configured on AQVideoRecordManager, and falls back to a built-in endpoint when
     * that is null or empty.
     */
    private String getSttUrl() {
        String sttUrl = AQVideoRecordManager.getInstance().getSttBaseUrl();
        if (TextUtils.isEmpty(sttUrl)) {
            sttUrl = "https://speech-recognition.example/api/v1/recognize";
        }
        return sttUrl;
    }
}
