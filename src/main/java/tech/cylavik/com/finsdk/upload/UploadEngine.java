/*
 * Base class for the upload backends, with static helpers that turn upload results into JSON for a
 * WebView bridge. parseUploadEngine picks the subclass from the "upload_way" value. unpackParams
 * fills the protected configuration fields that the subclasses read in doUpload, so the usual
 * order is parse, unpack, then upload. The nested callback classes pass OnUploadCallback results
 * to a WVJBResponseCallback as JSON, in one shape for images and another for video.
 */
package tech.cylavik.com.finsdk.upload;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.torsavex.awesome.file.upload.spectre.database.UploadTask;
import com.torsavex.galaxy.spectre.util.Constants;
import com.torsavex.galaxy.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.com.finsdk.imageSelect.ImageSelectService;
import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.UploadImageAction;

public abstract class UploadEngine {
    public static final String UPLOAD_WAY_KS_CLOUD = "ks_cloud";   // 七牛云
    public static final String UPLOAD_WAY_CYLAVIK_CLOUD = "cylavik_cloud";// 瓜子云
    private static final String TAG = "Common.UploadEngine";
    protected Constants.FileAcl mFileAcl;
    protected String mAccessKey;
    protected String mSecretKey;
    protected String mBaseUrl;
    protected String mBucket;
    protected String mKeyPrefix;

    /**
     * Read with optInt, so it is 0 when "count" is missing or not numeric.
     */
    public int mCount;

    /**
     * Anything that is not exactly "cylavik_cloud", including a missing key, a non-JSONObject or
     * null, selects the Qiniu engine.
     */
    public static UploadEngine parseUploadEngine(Object object) {
        String uploadWay;

        try {
            // A failed cast or a null receiver throws, and the exception is caught below; a
            // JSONObject without the key yields an empty string from optString.
            JSONObject jsonObj = (JSONObject) object;
            uploadWay = jsonObj.optString("upload_way");
        } catch (Exception e) {
            Log.e(TAG, "parseUploadWay() occurs exception.");
            uploadWay = UPLOAD_WAY_KS_CLOUD;
        }

        if (TextUtils.equals(uploadWay, UPLOAD_WAY_CYLAVIK_CLOUD)) {
            return new GZCloudUploadEngine();
        }

        return new QNCloudUploadEngine();
    }

    public static List<String> convertMediaPaths(List<ImageSelectService.MediaInfo> mediaInfoList) {
        List<String> paths = new ArrayList<>();
        for (ImageSelectService.MediaInfo mediaInfo : mediaInfoList) {
            paths.add(mediaInfo.path);
        }
        return paths;
    }

    /**
     * There are three output shapes. An empty or null list gives {}; a single task uses
     * UploadImageAction's single-URL format; two or more give {"url":[...]}, for example
     * {"url":["a","b"]} for two tasks.
     */
    public static JSONObject getSuccessJsonObject(List<UploadTask> successTasks) {
        if (CollectionUtil.isEmpty(successTasks)) {
            return new JSONObject();
        }

        if (successTasks.size() == 1) {
            return UploadImageAction.getSuccessJsonObject(successTasks.get(0).mDownloadUrl);
        }

        JSONObject jsonObject = new JSONObject();
        List<String> urlList = convertUploadTasks(successTasks);
        JSONArray array = new JSONArray(urlList);

        try {
            jsonObject.put("url", array);
        } catch (JSONException e) {
            Log.e(TAG, "getSuccessJsonObject() occurs exception!");
        }

        return jsonObject;
    }

    public static List<String> convertUploadTasks(List<UploadTask> uploadTasks) {
        List<String> urlList = new ArrayList<>();
        for (UploadTask task : uploadTasks) {
            urlList.add(task.mDownloadUrl);
        }
        return urlList;
    }

    /**
     * The code is the string "-32002", unlike the numeric code in the video error JSON. A null or
     * empty message gives the text "上传失败:" with nothing after it.
     */
    public static JSONObject getErrorJsonObject(String errorMsg) {
        JSONObject jsonObject = new JSONObject();

        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = "";
        }
        try {
            jsonObject.put("code", "-32002");
            jsonObject.put("message", "上传失败:" + errorMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    public abstract void doUpload(Context context, List<String> srcList, boolean needCompress,
            OnUploadCallback callback, GZCloudUploadFileType uploadFileType);

    /**
     * Returns the same object after copying its values into the fields, or a new empty JSONObject
     * when the cast or the first read throws; in that case no field is assigned. Missing string
     * keys become empty strings.
     */
    public JSONObject unpackParams(Object object) {
        JSONObject paramsJsonObj;

        try {
            paramsJsonObj = (JSONObject) object;
            mAccessKey = paramsJsonObj.optString("access_key");
            mSecretKey = paramsJsonObj.optString("secret_key");
            mBucket = paramsJsonObj.optString("bucket");
            mKeyPrefix = paramsJsonObj.optString("path");
            mBaseUrl = paramsJsonObj.optString("base_url");
            // A missing "acl" falls back to the public value, so it maps to PUBLIC_ACL; any other
            // string, even an empty one, maps to PRIVATE_ACL.
            String fileAclString = paramsJsonObj.optString("acl", Constants.FileAcl.PUBLIC_ACL.getAcl());
            mFileAcl = TextUtils.equals(Constants.FileAcl.PUBLIC_ACL.getAcl(), fileAclString)
                    ? Constants.FileAcl.PUBLIC_ACL : Constants.FileAcl.PRIVATE_ACL;
            mCount = paramsJsonObj.optInt("count");

        } catch (Exception e) {
            paramsJsonObj = new JSONObject();
            Log.e(TAG, "checkParams() occurs exception.");
        }

        return paramsJsonObj;
    }

    public enum GZCloudUploadFileType {
        IMAGE,
        VIDEO,
        OTHER
    }

    public interface OnUploadCallback {

        void onSuccess(List<UploadTask> successTasks);

        void onFailure(UploadTask uploadTask, int errorCode, String errorMsg);
    }

    /**
     * Passes both outcomes to JS as the image-format JSON built by the static helpers above.
     */
    public static class ImageUploadCallback implements OnUploadCallback {
        WVJBWebViewClient.WVJBResponseCallback jsCallback;

        public ImageUploadCallback(WVJBWebViewClient.WVJBResponseCallback callback) {
            jsCallback = callback;
        }

        @Override
        public void onSuccess(List<UploadTask> successTasks) {
            jsCallback.callback(getSuccessJsonObject(successTasks));
        }

        @Override
        public void onFailure(UploadTask uploadTask, int errorCode, String errorMsg) {
            jsCallback.callback(getErrorJsonObject(errorMsg));
        }
    }

    public static class VideoUploadCallback implements OnUploadCallback {
        WVJBWebViewClient.WVJBResponseCallback jsCallback;

        public VideoUploadCallback(WVJBWebViewClient.WVJBResponseCallback callback) {
            jsCallback = callback;
        }

        @Override
        public void onSuccess(List<UploadTask> successTasks) {
            // An empty list sends nothing back to JS, so the JS side gets no reply in that case;
            // otherwise only the first task is reported.
            if (CollectionUtil.isEmpty(successTasks)) {
                return;
            }
            UploadTask uploadTask = successTasks.get(0);
            jsCallback.callback(getVideoSuccessJson(uploadTask));
        }

        @Override
        public void onFailure(UploadTask uploadTask, int errorCode, String errorMsg) {
            // A null task, as QNCloudUploadEngine passes on failure, is reported with size 0.
            long fileSize = uploadTask == null ? 0 : uploadTask.fileSize;
            jsCallback.callback(getVideoErrorJson(fileSize, errorMsg));
        }

        /**
         * Success uses the numeric code 0 and includes the uploaded file's size next to its URL.
         */
        public static JSONObject getVideoSuccessJson(UploadTask uploadTask) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("code", 0);
                jsonObject.put("message", "上传成功");
                jsonObject.put("url", uploadTask.mDownloadUrl);
                jsonObject.put("fileSize", uploadTask.fileSize);
            } catch (JSONException e) {
                Log.e(TAG, "VideoUploadCallback#getVideoSuccessJson occurs exception.");
            }
            return jsonObject;
        }

        /**
         * Failure uses the numeric code -1 and echoes the given size, so JS gets a fileSize field
         * on both paths.
         */
        public static JSONObject getVideoErrorJson(long originalSize, String errorMsg) {
            JSONObject jsonObject = new JSONObject();

            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = "";
            }
            try {
                jsonObject.put("code", -1);
                jsonObject.put("message", "上传失败:" + errorMsg);
                jsonObject.put("fileSize", originalSize);
            } catch (JSONException e) {
                Log.e(TAG, "VideoUploadCallback#getVideoErrorJson occurs exception.");
            }
            return jsonObject;
        }
    }
}
