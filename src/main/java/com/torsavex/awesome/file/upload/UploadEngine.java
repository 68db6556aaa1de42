/*
 * Base class for upload back ends that both picks and configures an engine from one JSON
 * configuration. createEngine reads upload_way or channel to choose between the GZ and Ks
 * subclasses; checkParams2 then copies credentials, base URL, bucket, path, ACL and count from the
 * same JSON into the protected fields. UploadService calls checkParams2 before upload; without it
 * the fields keep their empty defaults.
 */
package com.torsavex.awesome.file.upload;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.torsavex.awesome.file.upload.kscloud.KsCloudUploadEngine;
import com.torsavex.awesome.file.upload.spectre.GZCloudUploadEngine;
import com.torsavex.awesome.file.upload.spectre.manager.UploadManager;
import com.torsavex.awesome.file.upload.spectre.util.Constants;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UploadEngine {
    // ============================================================================================
    // 静态属性
    // ============================================================================================

    /** 本类的 TAG 标志位 */
    private static final String TAG = UploadEngine.class.getSimpleName();

    // ============================================================================================
    // 实例属性
    // ============================================================================================

    protected Constants.FileAcl acl = Constants.FileAcl.PUBLIC_ACL;
    /**
     * In seconds: 604800 = 7 x 24 x 3600; replaced only when the config carries an expire-time
     * key.
     */
    protected long keyExpireTime = 604800; // 7天
    protected String accessKey = "";
    protected String secretKey = "";
    protected String baseUrl = "";

    protected String bucket = "";
    protected String path = "";
    /**
     * Parsed with optInt, so a missing or non-numeric count leaves 0.
     */
    public int count;

    // ============================================================================================
    // public
    // ============================================================================================
    /**
     * 创建上传的引擎
     *
     * @param params 传入的配置参数
     *
     * @return 创建的上传引擎
     */
    public static UploadEngine createEngine(Object params) {
        int channel = 0;
        String uploadWay = null;

        try {
            JSONObject jsonObject = toJsonObject(params);

            if (jsonObject != null) {
                uploadWay = jsonObject.optString("upload_way");
                // channel is read only when upload_way is absent or empty, so
                // {"upload_way":"x","channel":2} leaves channel at 0 and selects the Ks engine.
                if (TextUtils.isEmpty(uploadWay)) channel = jsonObject.optInt("channel");
            }
        } catch (Exception e) {
            Log.e(TAG, "parseUploadEngine occurs exception.");
        }

        UploadEngine engine;

        // Only "cylavik_cloud" or channel 2 picks the GZ engine; any other value, null or bad input
        // gets the Ks engine.
        if ("cylavik_cloud".equals(uploadWay) || channel == 2) {
            engine = new GZCloudUploadEngine();
        } else {
            engine = new KsCloudUploadEngine();
        }

        return engine;
    }

    /**
     * 转化json 对象
     *
     * @param params 要转化的对象
     * @return json 对象
     * @throws JSONException
     */
    private static JSONObject toJsonObject(Object params) throws JSONException {
        // Only a String, which is parsed, or a JSONObject, used as is, is accepted; any other
        // type, including null, gives null.
        if (params instanceof String) return new JSONObject((String) params);
        else if (params instanceof JSONObject) return (JSONObject) params;

        return null;
    }

    /**
     * 上传本地文件
     *
     * @param context               上下文
     * @param localAbsolutePathList 需要上传的文件的本地路径
     * @param callback              上传的相关回调
     * @param params                可变配置参数
     */
    public abstract void upload(final Context context, List<String> localAbsolutePathList, final OnUploadCallback callback, Object... params);

    /**
     * 检查参数是否合法
     *
     * @param params
     * @return
     */
    public JSONObject checkParams2(Object params) {
        try {
            JSONObject jsonObject = toJsonObject(params);

            // upload_way configs use snake_case keys and channel configs camelCase; a config with
            // neither leaves credentials and expiry at their previous values.
            if (jsonObject.has("upload_way")) {
                accessKey = jsonObject.optString("access_key");
                secretKey = jsonObject.optString("secret_key");
                baseUrl = jsonObject.optString("base_url");
                if (jsonObject.has("key_expire_time")) {
                    keyExpireTime = jsonObject.optInt("key_expire_time");
                }
            } else if (jsonObject.has("channel")) {
                accessKey = jsonObject.optString("accessKey");
                secretKey = jsonObject.optString("secretKey");
                baseUrl = jsonObject.optString("baseUrl");
                if (jsonObject.has("keyExpireTime")) {
                    keyExpireTime = jsonObject.optInt("keyExpireTime");
                }
            }

            bucket = jsonObject.optString("bucket");
            if (TextUtils.isEmpty(bucket)) {
                // An empty or missing bucket falls back to the one held by UploadManager.
                bucket = UploadManager.getInstance().getBucket();
            }
            path = jsonObject.optString("path");

            // A missing acl key defaults to public; any other value, even an empty string, maps to
            // private.
            String aclStr = jsonObject.optString("acl", Constants.FileAcl.PUBLIC_ACL.getAcl());
            acl = TextUtils.equals(Constants.FileAcl.PUBLIC_ACL.getAcl(), aclStr) ? Constants.FileAcl.PUBLIC_ACL : Constants.FileAcl.PRIVATE_ACL;

            count = jsonObject.optInt("count");

            return jsonObject;
        } catch (Exception e) {
            // Reached when params is neither a String nor a JSONObject, so jsonObject is null, or
            // when the string is not valid JSON; fields set before the failure keep their new
            // values and an empty object is returned.
            Log.e(TAG, "checkParams() occurs exception.");
        }

        return new JSONObject();
    }
}
