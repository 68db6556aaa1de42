/*
 * Turns a chat voice message into text. recognize() first returns any text already stored on the
 * message; otherwise it uses the local audio file or downloads it from the message URL.
 * actualRecognize then decodes the AMR audio to WAV on a pool thread, and executeStream sends the
 * WAV bytes to the Tencent Cloud flash recognizer. The recognizer calls back recognizeResult,
 * which takes the first flash_result text from the JSON reply and reports success or failure
 * through the RecognizeListener given to the constructor. The message in progress is held in
 * mMessage, so a second recognize call before the callback replaces the message the listener is
 * given.
 */
package com.cylavik.im.dealersdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylavik.im.dealersdk.remote.download.DownLoadManager;
import com.cylavik.im.dealersdk.remote.download.IDownLoadCallBack;
import com.cylavik.im.dealersdk.remote.download.protocal.Response;
import com.cylavik.im.dealersdk.remote.download.tools.IdMaker;
import com.cylavik.im.dealersdk.utils.amr2wav.AmrFileDecoder;
import com.cylavik.im.imsdk.utils.CommonUtils;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.local.util.ThreadPoolUtils;
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizer;
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizerListener;
import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.FileInputStream;

/**
 * 语音 转文字
 */
public class SpeechUtils implements QCloudFlashRecognizerListener {

    /**
     * Static settings read only in the constructor, so they must be assigned before a SpeechUtils
     * is created; later changes do not reach recognizers already built.
     */
    public static String qCloudAppId = "";
    public static String qCloudSecretId = "";
    public static String qCloudSecretKey = "";
    private static final String TAG = "SpeechUtils";
    /**
     * One recognizer per instance, whose results come back to this object's recognizeResult
     * because the constructor registers it as the callback.
     */
    QCloudFlashRecognizer fileFlashRecognizer;

    public SpeechUtils(Context context, RecognizeListener listener) {
        this.mContext = context;
        this.mListener = listener;
        fileFlashRecognizer = new QCloudFlashRecognizer(qCloudAppId, qCloudSecretId, qCloudSecretKey, null);
        fileFlashRecognizer.setCallback(this);
    }

    /**
     * Runs decoding and upload off the caller's thread, so it can be called from the UI thread or
     * from the download callback; any exception while reading or decoding audioPath, or while
     * building and sending the request, is reported as a failure for the current mMessage.
     */
    public void actualRecognize(final String audioPath) {
        // The WAV output goes under the app's external files directory in cache/Audio/, which is
        // created here before the pool task because the decoder is given this directory to write
        // into.
        final String audioDir = IMLibManager.getInstance().getApplication().getExternalFilesDir("") + "/cache/" + "Audio/";
        File dir = new File(audioDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        ThreadPoolUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // amrToWav returns the path of the converted file, which executeStream then
                    // reads whole into memory.
                    String strFilename = new AmrFileDecoder().amrToWav(new FileInputStream(new File(audioPath)), audioDir);
                    executeStream(strFilename);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mListener != null) {
                        mListener.onRecognizeFail(mMessage, -1, "转文字失败");
                    }
                }
            }
        });
    }

    /**
     * 听写监听器
     */
    private RecognizeListener mListener;
    /**
     * Message currently being recognised; set by recognize and passed back in every listener call,
     * including failures from simpleRecognize, where it is still null if recognize was never
     * called.
     */
    private ChatMsgEntity mMessage;
    private Context mContext;
    int ret = 0;
    private String resultType = "json";

    /**
     * Sends the whole WAV file as one flash request; the call returns before the text is known,
     * and the outcome arrives later in recognizeResult. The voice format set here has to match
     * what AmrFileDecoder produces.
     */
    private void executeStream(String filePath) throws Exception {
        byte[] message = CommonUtils.getInstance().readFile(new File(filePath));
        QCloudFlashRecognitionParams requestParam = (QCloudFlashRecognitionParams) QCloudFlashRecognitionParams.defaultRequestParams();
        requestParam.setData(message);
        requestParam.setVoiceFormat("wav"); // 音频格式
        requestParam.setEngineModelType("16k_zh"); // 设置引擎类型
        requestParam.setFilterDirty(0); // 是否过滤脏词
        requestParam.setFilterModal(0); // 是否过滤语气词
        requestParam.setFilterPunc(0); // 是否过滤句尾标点
        requestParam.setConvertNumMode(1); // 是否进行阿拉伯数字智能转换
        requestParam.setSpeakerDiarization(0); // 是否开启说话人分离
        requestParam.setFirstChannelOnly(1); // 是否只识别第一个声道
        requestParam.setWordInfo(0); // 是否显示词级别时间戳
        requestParam.setCustomizationID(""); // 自学习模型 id
        requestParam.setHotwordID(""); // 热词 id 。用于调用对应的热词表
        fileFlashRecognizer.recognize(requestParam);
    }

    /**
     * 下载音频文件，完成后识别
     *
     * @param url 文件下载地址
     */
    private void downloadAudio(String url) {
        // Downloaded files are cached under the name taken from the URL, so a later request for
        // the same URL reuses the existing file instead of downloading again.
        String filePath = CommonUtils.getInstance().getDownloadFilePath();
        File fileDir = new File(filePath);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        filePath = filePath + "/" + CommonUtils.getInstance().getFileNameByUrl(url);
        File file = new File(filePath);
        if (file.exists()) {
            actualRecognize(filePath);
        } else {
            String finalFilePath = filePath;
            DownLoadManager.getInstance().executeDownLoad(url,
                    finalFilePath,
                    IdMaker.makeUniqueId(),
                    "",
                    false,
                    false,
                    new IDownLoadCallBack() {

                        // Nothing is reported from here, so the listener gets no callback for this
                        // error.
                        @Override
                        public void getPrivateUrlError(int code, String msg) {
                        }

                        @Override
                        public void downloadResult(Response.State state, int type, int code, long process, long size) {
                            // Progress reports come with state OK below 100 percent; only the
                            // finished download is recognised, and a failed one is reported.
                            if (state != Response.State.OK) {
                                if (mListener != null) {
                                    mListener.onRecognizeFail(mMessage, -1, "转文字失败");
                                }
                            } else if (code == 100) {
                                actualRecognize(finalFilePath);
                            }
                        }
                    });
        }
    }

    /**
     * 语音转文字执行方法
     *
     * @param message
     */
    public void recognize(ChatMsgEntity message) {
        // Stored first so every later callback, including the stored-text shortcut just below,
        // refers to this message.
        this.mMessage = message;
        // Text already recognised and kept on the message is returned synchronously, without
        // decoding or any network call.
        if (!TextUtils.isEmpty(mMessage.getVoiceRecognize())) {
            mListener.onRecognizeSuccess(mMessage, mMessage.getVoiceRecognize());
            return;
        }
        String audioPath = mMessage.getFileMsg().getFilePath();
        // The local file is used only when the path is non-null, is not an http address and the
        // file exists; every other case downloads from the message's URL.
        if (!CommonUtils.getInstance().isNull(audioPath)) {
            if (audioPath.startsWith("http")) {
                downloadAudio(mMessage.getFileMsg().getUrl());
            } else {
                File audioFile = new File(audioPath);
                if (audioFile.exists()) {
                    actualRecognize(audioPath);
                    Log.i(TAG, "音频文件存在，直接识别 audioPath=" + audioPath);
                } else {
                    downloadAudio(mMessage.getFileMsg().getUrl());
                }
            }
        } else {
            downloadAudio(mMessage.getFileMsg().getUrl());
        }
    }

    @Override
    public void recognizeResult(QCloudFlashRecognizer grpcService, String result, Exception e) {
        if (e != null) {
            Log.e(TAG, "识别失败,错误码：" + e.getMessage());
            if (mListener != null) {
                mListener.onRecognizeFail(mMessage, -1, "转文字失败");
            }
        } else {
            Log.i(TAG, "识别成功：" + result);
            try {
                // Reads text from the first element of flash_result; a reply that is not JSON,
                // lacks the array or has an empty one throws here and is reported as a failure.
                JSONObject root = JSON.parseObject(result);
                JSONArray flashResult = root.getJSONArray("flash_result");
                String text = ((JSONObject) flashResult.get(0)).getString("text");
                if (mListener != null) {
                    mListener.onRecognizeSuccess(mMessage, text);
                }
            } catch (Exception ex) {
                Log.i(TAG, "识别异常：" + ex.getMessage());
                if (mListener != null) {
                    mListener.onRecognizeFail(mMessage, -1, "转文字失败");
                }
            }
        }
    }

    /**
     * 语音转文字结果监听
     */
    public interface RecognizeListener {
        void onRecognizeSuccess(ChatMsgEntity message, String content);

        /**
         * Every failure raised in this class passes code -1 and the same message text.
         */
        void onRecognizeFail(ChatMsgEntity message, int code, String msg);
    }

    /**
     * Same decoding and request as actualRecognize but on the caller's thread, so it blocks during
     * AMR decoding and file reading; failures are reported against mMessage, which this method
     * does not set.
     */
    public void simpleRecognize(String amrPath) {
        try {
            final String audioDir = IMLibManager.getInstance().getApplication().getExternalFilesDir("") + "/cache/" + "Audio/";
            File dir = new File(audioDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            String strFilename = new AmrFileDecoder().amrToWav(new FileInputStream(new File(amrPath)), audioDir);
            executeStream(strFilename);
        } catch (Exception e) {
            e.printStackTrace();
            if (mListener != null) {
                mListener.onRecognizeFail(mMessage, -1, "转文字失败");
            }
        }
    }
}
