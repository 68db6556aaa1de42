/*
 * Talks to the recording backend. initRecord fetches the question set for a session and validates
 * it. It then adds pinyin forms of the expected answers and makes sure each prompt audio file is
 * cached locally before reporting success through AQRecordInitCallback. Two other calls request a
 * temporary token and submit a video description as JSON, handing the caller's callback straight
 * to the request. Endpoint URLs come from buildUrl, which joins a host chosen from the recording
 * manager's state with a path.
 */
package com.torsavex.awesome.finance.aqvideo2.repository;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.finance.aqvideo2.AQVideoRecordManager;
import com.torsavex.awesome.finance.aqvideo2.http.ApiRequest;
import com.torsavex.awesome.finance.aqvideo2.http.ApiRequestCallback;
import com.torsavex.awesome.finance.aqvideo2.model.AQRecordInitmodel;
import com.torsavex.awesome.finance.aqvideo2.model.BaseApiModel;
import com.torsavex.awesome.finance.aqvideo2.model.CheckVideoInfoModel;
import com.torsavex.awesome.finance.aqvideo2.model.GZCloudModel;
import com.torsavex.awesome.finance.aqvideo2.util.AQRecordDownloadManager;
import com.torsavex.awesome.finance.aqvideo2.util.ChineseToPinyinUtils;
import com.torsavex.awesome.finance.aqvideo2.util.DataCheckUtil;
import com.torsavex.awesome.utils.concurrent.ThreadManager;
import com.google.gson.Gson;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class AQVideoRecordV2Repository {


    private MutableLiveData<AQRecordInitmodel> initData = new MutableLiveData<>();
    private MutableLiveData<String> messageData = new MutableLiveData<>();

    private MutableLiveData<GZCloudModel.DataBean> cloudData = new MutableLiveData<>();


    /**
     * Success and errors found after the pinyin step come from a background thread or from the
     * download manager's listener, so callers must not assume they arrive on the main thread.
     */
    public void initRecord(String applyId, final AQRecordInitCallback initCallback) {
        String colorHex = AQVideoRecordManager.getColorHex();
        try {
            // The color is URL-encoded as UTF-8 before being sent; if encoding throws, the raw
            // value is sent instead.
            colorHex = URLEncoder.encode(colorHex, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        ApiRequest.getInstance().getApiService().initQuestion(buildUrl("/user/api/v2/init"), AQVideoRecordManager.getInstance().getApplyId(), colorHex).enqueue(new ApiRequestCallback<AQRecordInitmodel>() {

            @Override
            protected void onError(Request request, String message) {
                if (initCallback != null) {
                    initCallback.onError("init question error:" + message);
                }
            }

            @Override
            protected void onSuccess(Request request, final AQRecordInitmodel initmodel) {
                Log.d("AQRepostory", String.valueOf(initmodel));
                // Each of these three checks ends with an error and no further work. They catch
                // missing data, an empty question list and an empty audition question list.
                if (initmodel == null || initmodel.getData() == null) {
                    if (initCallback != null) {
                        initCallback.onError("init question error:没有可用的题目");
                    }
                    return;
                }

                if (DataCheckUtil.isEmpty(initmodel.getData().getQuestionList())) {
                    if (initCallback != null) {
                        initCallback.onError("init question error:没有可用的题目");
                    }
                    return;
                }

                if (DataCheckUtil.isEmpty(initmodel.getData().getAuditionQuestion())) {
                    if (initCallback != null) {
                        initCallback.onError("init question error:准备阶段的数据为null");
                    }
                    return;

                }
                //将题目转拼音
                ThreadManager.postToBackgroundThread(new Runnable() {
                    @Override
                    public void run() {
                        List<AQRecordInitmodel.DataBean.AuditionQuestionBean> auditionQuestion = initmodel.getData().getAuditionQuestion();
                        for (int i = 0; i < auditionQuestion.size(); i++) {
                            AQRecordInitmodel.DataBean.AuditionQuestionBean bean = auditionQuestion.get(i);
                            List<String> nosure = ChineseToPinyinUtils.toPinyinList(bean.getNoAnswers());
                            List<String> sure = ChineseToPinyinUtils.toPinyinList(bean.getSureAnswers());
                            bean.setNoAnswersPy(nosure);
                            bean.setSureAnswersPy(sure);

                        }

                        List<AQRecordInitmodel.DataBean.QuestionListBean> questionList = initmodel.getData().getQuestionList();
                        for (int i = 0; i < questionList.size(); i++) {
                            AQRecordInitmodel.DataBean.QuestionListBean questionListBean = questionList.get(i);
                            List<String> nosure = ChineseToPinyinUtils.toPinyinList(questionListBean.getNoSureAnswers());
                            List<String> sure = ChineseToPinyinUtils.toPinyinList(questionListBean.getSureAnswers());
                            questionListBean.setNoSureAnswerPinyin(nosure);
                            questionListBean.setSureAnswerPinyin(sure);
                        }

                        //判断文件是否已经缓存
                        ThreadManager.postToBackgroundThread(new Runnable() {
                            @Override
                            public void run() {
                                downloadResources(initmodel, initCallback);
                            }
                        });
                    }
                });
            }
        });
    }

    public void requestTemporaryToken(ApiRequestCallback<GZCloudModel> callback) {
        // The caller's callback receives the response as is; nothing is added to its handling.
        ApiRequest.getInstance().getApiService().getTemporaryToken(buildUrl("/user/api/getTamporaryToken")).enqueue(callback);
    }


    public void submitVideo(CheckVideoInfoModel infoModel, ApiRequestCallback<BaseApiModel> callback) {
        Gson gson = new Gson();
        String json = gson.toJson(infoModel);
        Log.d("AQVideoRecordV2", "----json---");
        Log.d("AQVideoRecordV2", json);
        // The body is Gson's JSON serialization of the model, which by default omits null fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        ApiRequest.getInstance().getApiService().submitVideo(buildUrl("/user/api/v2/submitVideo"), body)
                .enqueue(callback);
    }


    /**
     * Collects prompt audio URLs in this order: each audition question, each main question, then
     * the repeat-answer and long-no-answer prompts from ext. A URL that fails checkAudioUrl has
     * already reported its error, so the method returns without downloading anything.
     */
    private void downloadResources(final AQRecordInitmodel initmodel, final AQRecordInitCallback callback) {
        ArrayList<String> urls = new ArrayList<>();
        //试音
        for (int i = 0; i < initmodel.getData().getAuditionQuestion().size(); i++) {
            String url = initmodel.getData().getAuditionQuestion().get(i).getQuestionTtsUrl();
            if (checkAudioUrl(url, "试音阶段", callback)) {
                urls.add(url);
            } else {
                return;
            }
        }

        for (int i = 0; i < initmodel.getData().getQuestionList().size(); i++) {
            String url = initmodel.getData().getQuestionList().get(i).getQuestionTtsUrl();
            if (checkAudioUrl(url, "问题", callback)) {
                urls.add(url);
            } else {
                return;
            }
        }
        //重复作答 反问语
        String repeatAnswerUrl = initmodel.getData().getExt().getRepeatAnswer().getUrl();
        if (checkAudioUrl(repeatAnswerUrl, "重复作答", callback)) {
            urls.add(repeatAnswerUrl);
        } else {
            return;
        }
        //长时间不答题 反问语
        String longTimeNoAnswerUrl = initmodel.getData().getExt().getLongTimeNoAnswer().getUrl();
        if (checkAudioUrl(longTimeNoAnswerUrl, "长时间不答题", callback)) {
            urls.add(longTimeNoAnswerUrl);
        } else {
            return;
        }

        //监听
        AQRecordDownloadManager.getInstance().setListener(new AQRecordDownloadManager.AQRecordDownloadListener() {
            @Override
            public void onComplete() {
                if (callback != null) {
                    callback.onSuccess(initmodel);
                }
            }

            @Override
            public void onError(String url, String errorMessage) {
                if (callback != null) {
                    callback.onError("download resource error." + "url:" + url + ",errorMessage:" + errorMessage);
                }
            }
        });

        // Only URLs whose output file is absent are downloaded; when all are cached, success is
        // reported directly on this background thread.
        List<String> needDownload = filterMissingFiles(urls);
        if (needDownload.size() == 0) {
            if (callback != null) {
                callback.onSuccess(initmodel);
            }
        } else {
            AQRecordDownloadManager.getInstance().startDownload(needDownload);
        }


    }

    /**
     * Existence is the only test, so any file already on disk counts as cached whatever its
     * content. Duplicate URLs stay duplicated in the result.
     */
    private List<String> filterMissingFiles(List<String> files) {
        List<String> needDownloadFiles = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            String url = files.get(i);
            File outputFile = AQVideoRecordManager.getInstance().getOutputFile(url);
            if (!outputFile.exists()) {
                needDownloadFiles.add(url);
            }
        }
        return needDownloadFiles;
    }

    /**
     * When isSttEnabled is true a fixed host is used, otherwise the manager's getHost(). An empty
     * host or path yields an empty string. Only one trailing slash is trimmed: "h/" with "api"
     * gives "h/api", but "h//" with "api" gives "h//api".
     */
    private String buildUrl(String path) {
        String host = "";
        if (AQVideoRecordManager.getInstance().isSttEnabled()) {
            host = "http://mock.example";
        } else {
            host = AQVideoRecordManager.getInstance().getHost();
        }

        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(path)) {
            return "";
        }
        if (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        if (!path.startsWith("/")) {
            path = "/" + path;
        }
        return host + path;
    }

    /**
     * 试音，问题，重复作答，长时间不答题的url格式校验
     */
    public boolean checkAudioUrl(String url, String type, AQRecordInitCallback callback) {
        // A null or empty URL reports an error naming the stage passed as type.
        if (TextUtils.isEmpty(url)) {
            callback.onError(String.format(Locale.CHINA, "init 接口，%s的语音为null", type));
            return false;
        }
        // This is a substring test. "a.wav" passes, while "a.mp3.wav" and "a.ogg" fail, and text
        // in a query string counts too.
        if (!url.contains(".mp3") && url.contains(".wav")) {
            return true;
        } else {
            callback.onError(String.format(Locale.CHINA, "init 接口，%s的语音不是wav格式", type));
            return false;
        }
    }

    /**
     * onError is passed a descriptive message built by the repository, not a numeric code.
     */
    public interface AQRecordInitCallback {
        void onSuccess(AQRecordInitmodel data);

        void onError(String errorCode);
    }


}
