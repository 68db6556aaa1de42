/*
 * Base for the upload engines. A static factory picks a concrete engine from the "upload_way" of a
 * JSON options object, and parseParams copies the credentials, bucket, path, base URL, ACL and
 * count from the same options into protected fields that subclasses read when they call the upload
 * service. Static helpers turn an outcome into the JSON reply for the web view bridge, and
 * ImageUploadCallback links both helpers to a WVJB response callback. The call order is: create
 * the engine, run parseParams, then upload.
 */
package com.torsavex.awesome.finance.sdk.upload;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.torsavex.awesome.file.upload.UploadFileModel;
import com.torsavex.awesome.file.upload.spectre.util.Constants;
import com.torsavex.awesome.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.UploadImageAction;

public abstract class UploadEngine {
    /**
     * optString yields "" for a missing key, so the "ks_cloud" default is kept only when the cast
     * or call throws, as with a null or non-JSONObject argument; every value except
     * "cylavik_cloud" gives QNCloudUploadEngine.
     */
    public static UploadEngine createEngine(Object paramsObj) {
        String uploadEngine = "ks_cloud";
        try {
            uploadEngine = ((JSONObject) paramsObj).optString("upload_way");
        } catch (Exception e) {
            Log.e("Common.UploadEngine", "parseUploadWay() occurs exception.");
        }

        if (TextUtils.equals(uploadEngine, "cylavik_cloud")) {
            return new GZCloudUploadEngine();
        } else {
            return new QNCloudUploadEngine();
        }
    }

    public interface OnUploadCallback {
        void onSuccess(List<UploadFileModel> list);

        void onFail(UploadFileModel uploadFileModel, int code, String message);
    }


    /**
     * An empty list gives {}, a single file is passed to UploadImageAction's single-URL form, and
     * two or more give an array in list order, e.g. models with u1 and u2 give
     * {"url":["u1","u2"]}.
     */
    public static JSONObject buildSuccessJson(List<UploadFileModel> list) {
        if (CollectionUtil.isEmpty(list)) {
            return new JSONObject();
        }

        if (list.size() == 1) {
            return UploadImageAction.getSuccessJsonObject(list.get(0).downloadUrl);
        }

        JSONObject jsonObject = new JSONObject();
        List<String> urls = extractUrls(list);
        JSONArray jsonArray = new JSONArray(urls);
        try {
            jsonObject.put("url", jsonArray);
        } catch (JSONException e) {
            Log.e("Common.UploadEngine", "getSuccessJsonObject() occurs exception!");
        }

        return jsonObject;
    }

    /**
     * Copies each model's downloadUrl in order, nulls included; a null list throws in the loop.
     */
    public static List<String> extractUrls(List<UploadFileModel> list) {
        List<String> urls = new ArrayList<>();
        for (UploadFileModel temp : list) {
            urls.add(temp.downloadUrl);
        }
        return urls;
    }

    /**
     * On success the fields are overwritten and the same options object is returned; missing
     * string keys become "" and a missing count becomes 0. If paramsObj is not a JSONObject, the
     * exception is logged, the fields keep their earlier values and an empty JSONObject is
     * returned.
     */
    public JSONObject parseParams(Object paramsObj) {
        try {
            JSONObject options = (JSONObject) paramsObj;
            this.accessKey = options.optString("access_key");
            this.secretKey = options.optString("secret_key");
            this.bucket = options.optString("bucket");
            this.path = options.optString("path");
            this.baseUrl = options.optString("base_url");
            String aclStr = options.optString("acl", Constants.FileAcl.PUBLIC_ACL.getAcl());
            // Only an exact match of the public ACL string stays public, and a missing key yields
            // it through the default; any other value, including "", selects private.
            if (TextUtils.equals(Constants.FileAcl.PUBLIC_ACL.getAcl(), aclStr)) {
                this.acl = Constants.FileAcl.PUBLIC_ACL;
            } else {
                this.acl = Constants.FileAcl.PRIVATE_ACL;
            }
            this.count = options.optInt("count");
            return options;
        } catch (Exception e) {
            Log.e("Common.UploadEngine", "checkParams() occurs exception.");
            return new JSONObject();
        }
    }

    protected String accessKey;
    protected String secretKey;
    protected String bucket;
    protected String path;
    protected String baseUrl;
    public int count;

    /**
     * Example: detail "timeout" gives {"code":"-32002","message":"上传失败:timeout"}; the code is a
     * string, not a number, and a null or empty detail leaves only the prefix.
     */
    public static JSONObject buildFailureJson(String detail) {
        JSONObject returnObj = new JSONObject();
        if (TextUtils.isEmpty(detail)) {
            detail = "";
        }
        try {
            returnObj.put("code", "-32002");
            returnObj.put("message", "上传失败:" + detail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return returnObj;
    }

    public abstract void upload(Context context, List<String> list, boolean isNeedCompress, OnUploadCallback uploadCallback, GZCloudUploadFileType gzCloudUploadFileType);

    /**
     * Null until parseParams runs, while both engines call acl.getAcl() when they build their
     * parameters.
     */
    protected Constants.FileAcl acl;

    /**
     * Forwards either outcome to the bridge's response callback as JSON from buildSuccessJson or
     * buildFailureJson; onFail uses only the message and drops the model and code.
     */
    public static class ImageUploadCallback implements UploadEngine.OnUploadCallback {
        public ImageUploadCallback(WVJBWebViewClient.WVJBResponseCallback WVJBResponseCallback) {
            this.callback = WVJBResponseCallback;
        }

        WVJBWebViewClient.WVJBResponseCallback callback;

        @Override
        public void onSuccess(List<UploadFileModel> list) {
            callback.callback(UploadEngine.buildSuccessJson(list));
        }

        @Override
        public void onFail(UploadFileModel uploadFileModel, int code, String message) {
            callback.callback(UploadEngine.buildFailureJson(message));
        }
    }

    public enum GZCloudUploadFileType {
        IMAGE,
        VIDEO,
        OTHER
    }

}
