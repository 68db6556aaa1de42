/*
 * Bridge action fin_openAQVideo, which starts a video recording and answers the page when it ends.
 * checkParams copies five strings from the request into fields and accepts only when all of them
 * are non-empty. asyncExecute stores the response callback, installs a recorder callback on the
 * AQVideoRecordManager singleton, copies the theme color and starts recording with FinSDKManager's
 * debug flag. The callback field turns recorder events into JSON: code 0 with url and fileSize, -1
 * for errors and -2 for cancels, the last two carrying a message.
 */
package tech.cylavik.com.finsdk.nativeapi;

import android.app.Activity;
import android.text.TextUtils;

import org.json.JSONObject;

import tech.cylavik.com.aqvideoV3record.AQVideoRecordManager;
import tech.cylavik.com.aqvideoV3record.AQVideoRecordModel;
import tech.cylavik.com.aqvideoV3record.AQVideoV2RecordCallback;
import tech.cylavik.com.finsdk.FinSDKManager;
import tech.cylavik.component.webviewbridge.ComWebView;
import tech.cylavik.component.webviewbridge.WVJBWebViewClient;

public class FinAQVideoAction extends FinAsyncBaseJsAction {

    public String token;
    public String host;
    public String applyId;
    public String baseUrl;
    public String sttBaseUrl;

    /**
     * One instance is registered per web view, so this holds the latest call's callback; a later
     * asyncExecute replaces it and results go to the newer caller.
     */
    private WVJBWebViewClient.WVJBResponseCallback responseCallback;

    private ComWebView comWebView;

    public FinAQVideoAction(ComWebView comWebView) {
        this.comWebView = comWebView;
    }

    @Override
    public String getAcionMethodName() {
        return "openAQVideo";
    }

    @Override
    public boolean checkParams(Object data) {
        try {
            // Null data or text that is not a JSON object lands in the catch and rejects the
            // request. The page-side keys apply_id, base_url and stt_base_url are snake_case,
            // unlike the fields.
            JSONObject jsonObject = new JSONObject(data.toString());
            token = jsonObject.optString("token", "");
            host = jsonObject.optString("host", "");
            applyId = jsonObject.optString("apply_id", "");

            baseUrl = jsonObject.optString("base_url", "");
            sttBaseUrl = jsonObject.optString("stt_base_url", "");

            if(!TextUtils.isEmpty(token)  && !TextUtils.isEmpty(host)
                    && !TextUtils.isEmpty(applyId) && !TextUtils.isEmpty(baseUrl)
                    && !TextUtils.isEmpty(sttBaseUrl)){
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback responseCallback) {
        this.responseCallback = responseCallback;

        // Installed on the shared manager before start, replacing any callback an earlier
        // recording left there.
        AQVideoRecordManager.getInstance().setCallback(new AQVideoV2RecordCallback() {
            @Override
            public void onError(String errorMessage) {
                callback.onError(errorMessage);
            }

            @Override
            public void onSuccess(AQVideoRecordModel aqVideoV2RecordModel) {
                callback.onSuccess(aqVideoV2RecordModel.getUrl(), aqVideoV2RecordModel.getFileSize(), aqVideoV2RecordModel.getMessage());
            }

            @Override
            public void onCancel(String message) {
                callback.onCancel(message);
            }

            @Override
            public void track(String data) {
                // Tracking data goes to the page's nativeTracker handler with no reply expected;
                // data that is not valid JSON is dropped after its stack trace is printed.
                if(comWebView != null){
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        comWebView.callHandler("nativeTracker", jsonObject, null);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
        // Copied on every start, so a theme color set by a later init applies to the next
        // recording.
        AQVideoRecordManager.themeColor = FinSDKManager.themeColor;
        AQVideoRecordManager.getInstance().start(activity, token, applyId, host, baseUrl, FinSDKManager.isDebug, sttBaseUrl);

    }


    /**
     * Created with the object, so it exists before the recorder callback forwards to it; the null
     * checks drop events that arrive before any asyncExecute.
     */
    private AppAQVideoRecordCallback callback = new AppAQVideoRecordCallback() {
        @Override
        public void onError(String errorMessage) {
            if(responseCallback != null){
                responseCallback.callback(generatorErrorResult(errorMessage, AQV2RecordStatus.ERROR));
            }
        }

        @Override
        public void onSuccess(String url, long fileSize, String message) {
            if(responseCallback != null){
                // A reported success still answers as an error when the size is 0 or the URL is
                // empty, e.g. onSuccess("", 2048, msg) sends code -1 with msg.
                if(fileSize == 0 || TextUtils.isEmpty(url)){
                    responseCallback.callback(generatorErrorResult(message, AQV2RecordStatus.ERROR));
                }else{
                    responseCallback.callback(generatorSuccessResult(fileSize, url));
                }
            }
        }

        @Override
        public void onCancel(String message) {
            if(responseCallback != null){
                responseCallback.callback(generatorErrorResult(message, AQV2RecordStatus.CANCEL));
            }
        }
    };



    public static JSONObject generatorErrorResult(String message, AQV2RecordStatus status){
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("code", getStatusCode(status));
            jsonObject.put("message", message);
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject generatorSuccessResult(long fileSize, String url){
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("code", 0);
            jsonObject.put("url", url);
            jsonObject.put("fileSize", fileSize);
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * A null or unknown status keeps the initial -1, the same code as ERROR.
     */
    public static int getStatusCode(AQV2RecordStatus status){
        int code = -1;
        if(status == AQV2RecordStatus.SUCCESS){
            code = 0;
        }else if(status == AQV2RecordStatus.ERROR){
            code = -1;
        }else if(status == AQV2RecordStatus.CANCEL){
            code = -2;
        }
        return code;
    }




    public interface AppAQVideoRecordCallback {

        void onSuccess(String url, long fileSize, String message);

        void onError(String errorMessage);

        void onCancel(String message);
    }

    public enum AQV2RecordStatus {
        //成功
        SUCCESS,
        //错误
        ERROR,
        //取消
        CANCEL;
    }


}
