/*
 * Sends an audio buffer to a speech-recognition endpoint as a multipart form and reports the
 * recognized text with its pinyin, or an error message, through OnSttCallback. recognize builds
 * the form and posts it through the shared SttService to the address from getRecognizeUrl. The
 * asynchronous reply is then mapped: an HTTP success with code 0 and data gives text, and any
 * other outcome gives an error.
 */
package com.torsavex.awesome.finance.stt.repository;

import android.text.TextUtils;

import com.torsavex.awesome.finance.aqvideo2.AQVideoRecordManager;
import com.torsavex.awesome.finance.aqvideo2.util.AQV2CommonUtils;
import com.torsavex.awesome.finance.aqvideo2.util.ChineseToPinyinUtils;
import com.torsavex.awesome.finance.stt.http.SttRequest;
import com.torsavex.awesome.finance.stt.model.SongSTTModel;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SttRepository {
    public interface OnSttCallback {
        void onSuccess(String text, String pinyin);
        void onError(String errMsg);
    }

    public void recognize(byte[] audioData, int length, final OnSttCallback callback) {
        // The whole array becomes the audio part.
        RequestBody body = RequestBody.create(MediaType.parse("audio/*"), audioData);
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("sample_rate", "16000")
                .addFormDataPart("business_line", "8")
                .addFormDataPart("audio_content", System.currentTimeMillis() + ".pcm", body);
        SttRequest.getInstance().getService()
                .postToUrl(getRecognizeUrl(), requestBodyBuilder.build())
                .enqueue(new Callback<SongSTTModel>() {
                    @Override
                    public void onResponse(Call<SongSTTModel> call, Response<SongSTTModel> response) {
                        // A non-success status and a missing body both end in the same error
                        // message.
                        if (response.isSuccessful() && response.body() != null) {
                            // Only code 0 counts as success; any other code passes the server's
                            // message to onError.
                            if (response.body().getCode() == 0) {
                                if (response.body().getData() != null) {
                                    String tmp = response.body().getData().getResult();
                                    // An empty result is reported as success with two empty
                                    // strings, not as an error.
                                    if (TextUtils.isEmpty(tmp)) {
                                        callback.onSuccess("", "");
                                    } else {
                                        // The pinyin comes from the collapsed text, so both values
                                        // passed to onSuccess match.
                                        String result = AQV2CommonUtils.collapseRepeatedChars(tmp);
                                        String pinyin = ChineseToPinyinUtils.toPinyin(result);
                                        callback.onSuccess(result, pinyin);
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
                        // Network and conversion failures arrive here, with the throwable's text
                        // appended to the message.
                        callback.onError("speech to text error:" + t.toString());
                    }
                });
    }

    private String getRecognizeUrl() {
        // A configured URL wins; a null or empty one falls back to the built-in full endpoint
        // address.
        String domain = AQVideoRecordManager.getInstance().getSpeakToTextBaseUrl();
        if (TextUtils.isEmpty(domain)) {
            domain = "https://finance-shield.company.example/g3/callcenter/internal/api/v1/create_sentence_recognition";
        }
        return domain;
    }
}
