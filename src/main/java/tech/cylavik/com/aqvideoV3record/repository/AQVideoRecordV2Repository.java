/*
 * Fetches the question set for a recording session from a remote init endpoint and prepares it for
 * use. On a background thread it fills pinyin lists for each answer phrase and checks that every
 * prompt audio URL is a non-empty .wav link. It then downloads only the files not already on disk
 * before handing the same model to AQRecordInitCallback. Two other calls submit video info as a
 * JSON body and fetch a GZCloudModel, passing the caller's callback straight to the request. Every
 * endpoint is built by getAbsoluteUrl, and the three LiveData holders are only handed out through
 * getters here.
 */
package tech.cylavik.com.aqvideoV3record.repository;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.utils.concurrent.ThreadManager;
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

import tech.cylavik.com.aqvideoV3record.AQVideoRecordManager;
import tech.cylavik.com.aqvideoV3record.http.ApiRequest;
import tech.cylavik.com.aqvideoV3record.http.ApiRequestCallback;
import tech.cylavik.com.aqvideoV3record.model.AQRecordInitmodel;
import tech.cylavik.com.aqvideoV3record.model.BaseApiModel;
import tech.cylavik.com.aqvideoV3record.model.CheckVideoInfoModel;
import com.torsavex.awesome.finance.aqvideo2.model.GZCloudModel;
import tech.cylavik.com.aqvideoV3record.util.AQRecordDownloadManager;
import tech.cylavik.com.aqvideoV3record.util.ChineseToPinyinUtils;
import tech.cylavik.com.aqvideoV3record.util.DataCheckUtil;

public class AQVideoRecordV2Repository {
    private static final String TAG = "AQVideoRecordV2";

    /**
     * Created once and only returned by the getters below; nothing in this class posts values to
     * them.
     */
    private MutableLiveData<AQRecordInitmodel> initModel = new MutableLiveData<>();
    private MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private MutableLiveData<GZCloudModel.DataBean> gzCloudModel = new MutableLiveData<>();

    public MutableLiveData<AQRecordInitmodel> getInitModel() {
        return initModel;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<GZCloudModel.DataBean> getGzCloudModel() {
        return gzCloudModel;
    }

    /**
     * onSuccess receives the model only after pinyin conversion and any needed downloads are done;
     * error receives a text naming the step that failed.
     */
    public interface AQRecordInitCallback {
        void onSuccess(AQRecordInitmodel model);

        void error(String errorMessage);
    }

    public void fetchInit(String applyId, AQRecordInitCallback callback) {
        // The theme color string is URL-encoded as UTF-8, so a '#' would become %23; if encoding
        // throws, the raw string is sent instead.
        String urlParams = AQVideoRecordManager.getThemeColorString();
        try {
            urlParams = URLEncoder.encode(urlParams, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The apply id sent is read from AQVideoRecordManager, and the request runs asynchronously
        // through enqueue.
        ApiRequest.getInstance().getApiService().fetchQuestions(getAbsoluteUrl("/user/api/v2/init"),
                AQVideoRecordManager.getInstance().getApplyId(), urlParams).enqueue(new ApiRequestCallback<AQRecordInitmodel>() {
            @Override
            protected void onError(Request request, String errorMessage) {
                if (callback != null) {
                    callback.error("init question error:" + errorMessage);
                }
            }

            @Override
            protected void onSuccess(Request request, AQRecordInitmodel initmodel) {
                Log.d("AQRepostory", String.valueOf(initmodel));
                // Data must be non-null and both the question list and the audition list
                // non-empty; each failed check reports one error and stops, so nothing is
                // converted or downloaded.
                if (initmodel != null && initmodel.getData() != null) {
                    if (!DataCheckUtil.isEmptyList(initmodel.getData().getQuestionList())) {
                        if (!DataCheckUtil.isEmptyList(initmodel.getData().getAuditionQuestion())) {

                            // The beans are changed in place, so the initmodel later passed to
                            // onSuccess already carries the pinyin lists.
                            ThreadManager.runOnBackgroundThread(new Runnable() {
                                @Override
                                public void run() {
                                    List<AQRecordInitmodel.DataBean.AuditionQuestionBean> auditionQuestionBeans = initmodel.getData().getAuditionQuestion();
                                    for (int i = 0; i < auditionQuestionBeans.size(); i++) {
                                        AQRecordInitmodel.DataBean.AuditionQuestionBean bean = auditionQuestionBeans.get(i);
                                        // Audition beans use getNoAnswers and setNoAnswersPy,
                                        // while question beans below use getNoSureAnswers and
                                        // setNoSureAnswerPinyin; the two bean types name their
                                        // fields differently.
                                        List<String> noAnswerPinyin = ChineseToPinyinUtils.chineseArrayToPinYinArray(bean.getNoAnswers());
                                        List<String> yesAnswerPinyin = ChineseToPinyinUtils.chineseArrayToPinYinArray(bean.getSureAnswers());
                                        bean.setNoAnswersPy(noAnswerPinyin);
                                        bean.setSureAnswersPy(yesAnswerPinyin);
                                    }
                                    List<AQRecordInitmodel.DataBean.QuestionListBean> questionListBeans = initmodel.getData().getQuestionList();
                                    for (int i = 0; i < questionListBeans.size(); i++) {
                                        AQRecordInitmodel.DataBean.QuestionListBean bean = questionListBeans.get(i);
                                        List<String> noAnswerPinyin = ChineseToPinyinUtils.chineseArrayToPinYinArray(bean.getNoSureAnswers());
                                        List<String> yesAnswerPinyin = ChineseToPinyinUtils.chineseArrayToPinYinArray(bean.getSureAnswers());
                                        bean.setNoSureAnswerPinyin(noAnswerPinyin);
                                        bean.setSureAnswerPinyin(yesAnswerPinyin);
                                    }

                                    //检查资源,如果资源不存在，那么就进行文件下载操作
                                    ThreadManager.runOnBackgroundThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Queued only after both loops finish, so the download
                                            // check always sees fully converted beans.
                                            downloadResource(initmodel, callback);
                                        }
                                    });
                                }
                            });
                        } else {
                            if (callback != null) {
                                callback.error("init question error:准备阶段的数据为null");
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.error("init question error:没有可用的题目");
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.error("init question error:没有可用的题目");
                    }
                }
            }
        });
    }

    public void fetchGZCloudModel(ApiRequestCallback<GZCloudModel> callback) {
        ApiRequest.getInstance().getApiService().fetchGZCloudModel(getAbsoluteUrl("/user/api/getTamporaryToken")).enqueue(callback);
    }

    public void uploadVideoInfo(CheckVideoInfoModel model, ApiRequestCallback<BaseApiModel> callback) {
        // Gson turns the model into the JSON request body, and the full JSON is logged at debug
        // level before sending.
        String json = new Gson().toJson(model);
        Log.d(TAG,"----json---");
        Log.d(TAG,json);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        ApiRequest.getInstance().getApiService().uploadVideoInfos(getAbsoluteUrl("/user/api/v2/submitVideo"), requestBody).enqueue(callback);
    }

    /**
     * 调用文件下载模块
     */
    private void downloadResource(final AQRecordInitmodel initmodel, final AQRecordInitCallback callback) {
        // URLs are gathered in a fixed order: audition prompts, question prompts, the
        // repeat-answer prompt and the long-no-answer prompt. With 2 audition and 5 questions that
        // gives 9 URLs. The first invalid URL reports an error and returns before anything is
        // downloaded.
        ArrayList<String> downloadUrls = new ArrayList<>();

        for (int i = 0; i < initmodel.getData().getAuditionQuestion().size(); i++) {
            String ttsUrl = initmodel.getData().getAuditionQuestion().get(i).getQuestionTtsUrl();
            if (!isTTsAvaliable(ttsUrl, "试音阶段", callback)) return;
            downloadUrls.add(ttsUrl);
        }

        for (int i = 0; i < initmodel.getData().getQuestionList().size(); i++) {
            String ttsUrl = initmodel.getData().getQuestionList().get(i).getQuestionTtsUrl();
            if (!isTTsAvaliable(ttsUrl, "问题", callback)) return;
            downloadUrls.add(ttsUrl);
        }

        // getExt and its two children are dereferenced without checks, so the init response must
        // contain them.
        String repeatUrl = initmodel.getData().getExt().getRepeatAnswer().getUrl();
        if (!isTTsAvaliable(repeatUrl, "重复作答", callback)) return;
        downloadUrls.add(repeatUrl);

        String clickNoUrl = initmodel.getData().getExt().getLongTimeNoAnswer().getUrl();
        if (!isTTsAvaliable(clickNoUrl, "长时间不答题", callback)) return;
        downloadUrls.add(clickNoUrl);

        // The listener is registered before downloadFiles is called, so completion of this batch
        // reaches this caller's callback with the same initmodel.
        AQRecordDownloadManager.getInstance().setCallback(new AQRecordDownloadManager.AQRecordDownloadListener() {
            @Override
            public void success() {
                if (callback != null) {
                    callback.onSuccess(initmodel);
                }
            }

            @Override
            public void error(String url, String errorMessage) {
                if (callback != null) {
                    callback.error("download resource error." + "url:" + url + ",errorMessage:" + errorMessage);
                }
            }
        });

        // If every file is already on disk, success is reported at once and the download manager
        // is not asked to fetch anything.
        List<String> needDownloadUrls = getDownloadUrls(downloadUrls);
        if (needDownloadUrls.size() == 0) {
            if (callback != null) callback.onSuccess(initmodel);
        } else {
            AQRecordDownloadManager.getInstance().downloadFiles(needDownloadUrls);
        }
    }

    /**
     * 用于过滤已经存在本地的文件地址，返回还要下载的文件
     * 通过这种方式可以保证每次都是将不存在的资源下载下来
     */
    private List<String> getDownloadUrls(List<String> originDownloadUrls) {
        // Each URL is mapped to a local file through getSongFile and kept only if that file is
        // missing; order is preserved and duplicates stay. With 9 URLs and 6 cached files, 3 are
        // returned.
        List<String> realDownloadUrls = new ArrayList<>();
        for (int i = 0; i < originDownloadUrls.size(); i++) {
            String url = originDownloadUrls.get(i);
            File songFile = AQVideoRecordManager.getInstance().getSongFile(url);
            if (!songFile.exists()) {
                realDownloadUrls.add(url);
            }
        }
        return realDownloadUrls;
    }

    /**
     * 根据业务需要获取实际的url地址
     */
    private String getAbsoluteUrl(String suffixUrl) {
        // The mock flag selects a fixed host; otherwise the manager's host is used.
        String host = "";
        if (AQVideoRecordManager.getInstance().isMock()) {
            host = "http://mock.example";
        } else {
            host = AQVideoRecordManager.getInstance().getHost();
        }
        // An empty host or suffix yields an empty string, which is then passed to the request as
        // its URL.
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(suffixUrl)) return "";
        if (host.endsWith("/")) host = host.substring(0, host.length() - 1);
        if (!suffixUrl.startsWith("/")) suffixUrl = "/" + suffixUrl;
        return host + suffixUrl;
    }

    /**
     * Accepts only URLs containing ".wav" and not ".mp3". As in the other paths, callback may be
     * null here.
     */
    public boolean isTTsAvaliable(String url, String typeName, AQRecordInitCallback callback) {
        // Both checks are plain substring tests on the whole URL, so "a.wav.bak" passes while
        // "a.wav?f=.mp3" fails; typeName labels the failing group in the message.
        if (TextUtils.isEmpty(url)) {
            if (callback != null) callback.error(String.format(Locale.CHINA, "init 接口，%s的语音为null", typeName));
            return false;
        }
        if (!url.contains(".mp3") && url.contains(".wav")) {

        } else {
            if (callback != null) callback.error((String.format(Locale.CHINA, "init 接口，%s的语音不是wav格式", typeName)));
            return false;
        }
        return true;
    }


}
