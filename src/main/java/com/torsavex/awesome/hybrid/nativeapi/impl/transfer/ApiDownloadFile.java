/*
 * Downloads a file from a URL into the app's external cache download directory and reports
 * failures or the finished local path through the response callback. checkParams stores the
 * request fields on the instance. It also pushes the token and, for private ACLs, the key pair
 * into the shared download manager singleton. execute then creates the directory, resolves name
 * clashes and starts the download, returning an "executing" response at once. Results arrive later
 * through the download callback, so the response callback must be set before execute. The file
 * name is confined to the save directory both before and after any rename.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.transfer;

import android.content.Context;
import android.text.TextUtils;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.file.download.DownLoadManager;
import com.torsavex.awesome.file.download.IDownLoadCallBack;
import com.torsavex.awesome.file.download.utils.CommonUtils;
import com.torsavex.awesome.hybrid.nativeapi.HybridLog;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.hybrid.nativeapi.impl.transfer.result.DownloadResult;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

@AutoRegister
@Target
public class ApiDownloadFile implements NativeApi {

    private static final String TAG = ApiDownloadFile.class.getSimpleName();

    /**
     * Request fields set by checkParams and read by startDownload; savePath is filled only by
     * prepareSavePath during execute.
     */
    private String fileUrl;
    private String fileName;
    private String savePath;

    private String acl;
    private String token;
    private String accessKey;
    private String secretKey;
    /**
     * 重名文件策略
     */
    private int coverMode;
    /**
     * 文件名称是否通过参数传递
     */
    private boolean fileNameGiven;
    private ResponseCallback responseCallback;

    @Override
    public boolean checkParams(String paramString) {
        try {
            JSONObject jsonObject = new JSONObject(paramString);
            fileName = jsonObject.optString("fileName");
            fileUrl = jsonObject.optString("fileUrl");
            acl = jsonObject.optString("acl");
            token = jsonObject.optString("token");
            // The token is stored on the shared manager before any validation, so even a request
            // rejected below for a missing URL updates it.
            DownLoadManager.getInstance().setTag(token);
            accessKey = jsonObject.optString("accessKey");
            secretKey = jsonObject.optString("secretKey");
            // optInt yields 0 when "cover" is absent, so by default a clashing derived name is
            // renamed; only mode 1 keeps it.
            coverMode = jsonObject.optInt("cover");
            if (TextUtils.isEmpty(fileName)) {
                fileNameGiven = false;
                // A derived name is flagged as not given, so a later clash is resolved by renaming
                // instead of failing.
                fileName = CommonUtils.getInstance().getFileName(fileUrl);
            } else {
                fileNameGiven = true;
            }
            // The URL check runs after name derivation. An absent fileUrl reads as an empty string
            // through optString and is rejected here.
            if (TextUtils.isEmpty(this.fileUrl)) {
                return false;
            }
            // 私有文件
            if (CommonUtils.getInstance().isSpectrePrivate(acl)) {
                // The key pair is pushed only when the ACL counts as private.
                DownLoadManager.getInstance().setAccessKey(accessKey);
                DownLoadManager.getInstance().setSecretKey(secretKey);
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    @Override
    public String getName() {
        return "downloadFile";
    }

    @Override
    public boolean runInBackground() {
        return true;
    }

    @Override
    public void setResponseCallback(NativeApi.ResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    @Override
    public Response execute(Context context) {
        try {
            // Any exception from directory setup or from starting the download becomes error
            // -20001; failures after that go through the callback instead.
            prepareSavePath(context);
            startDownload(context, false);
            return Response.of(1, "executing", null);
        } catch (Exception e) {
            return Response.failure(-20001, "exception");
        }
    }

    /**
     * 准备下载的目录
     */
    private void prepareSavePath(Context context) {
        // The directory is created on demand. savePath must be set before startDownload, because
        // the name checks and the target file resolve against it.
        String path = CommonUtils.getInstance().getExternalCacheDownloadDir(context);
        File saveDir = new File(path);
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        this.savePath = path;
    }


    /**
     * mergeTempFile is forwarded unchanged to the download manager; execute passes false.
     */
    public void startDownload(Context context, boolean mergeTempFile) {
        // Names that resolve outside the save directory, such as ones containing "../", are
        // rejected with -30001 before any file access.
        if (!isInsideSaveDir(fileName)) {
            responseCallback.callback(Response.failure(-30001, "Invalid file name : " + fileName));
            return;
        }
        File file = new File(savePath, fileName);
        // A clash with a caller-given name fails with -30009. A derived name gets a timestamp
        // appended unless cover mode is 1, in which case the existing name is reused for the
        // download.
        if (file.exists()) {
            // 存在文件
            if (fileNameGiven) {
                // 文件通过参数传递，进行重名文件提示
                responseCallback.callback(Response.failure(-30009, "The " + fileName + " file exist in " + savePath + ", please rename the fileName."));
                return;
            } else {
                if (coverMode != 1) {
                    // 重新赋值fileName
                    fileName = CommonUtils.getInstance().appendTimestamp(fileName);
                    // The timestamped name is a new path, so it is confined again.
                    if (!isInsideSaveDir(fileName)) {
                        responseCallback.callback(Response.failure(-30001, "Invalid file name : " + fileName));
                        return;
                    }
                }
            }
        }
        HybridLog.debug(TAG + "Prepare download file, mFileSavePath : " + savePath + ", mFileName : " + fileName);
        DownLoadManager.getInstance().download(context, fileUrl, savePath, fileName, acl, token, mergeTempFile, "", new IDownLoadCallBack() {


            @Override
            public void onResult(com.torsavex.awesome.file.download.protocol.Response.State state, int downloadId, int downloadPercent, long totalSize, long currentSize, String localUri, String... extend) {
                HybridLog.debug(TAG + "Download file state : " + state + ", downLoadId : " + downloadId + ", downloadPercent : " +
                        downloadPercent + ", localUri : " + localUri);
                // REQUEST_FAILED and BAD_URL map to -10002, and any other non-OK state maps to
                // -30001. OK itself reports nothing here, because success is reported from
                // onComplete.
                if (state == com.torsavex.awesome.file.download.protocol.Response.State.REQUEST_FAILED
                        || state == com.torsavex.awesome.file.download.protocol.Response.State.BAD_URL) {
                    responseCallback.callback(Response.failure(-10002, "Download file failed, state : " + state));
                } else {
                    if (state != com.torsavex.awesome.file.download.protocol.Response.State.OK) {
                        responseCallback.callback(Response.failure(-30001, "Download file failed, state : " + state));
                    }
                }
            }

            @Override
            public void onComplete(int downloadId, long totalSize, String localUri) {
                HybridLog.debug(TAG + "Download file success, downloadId : " + downloadId + ", totalSize : " + totalSize + ", localUri : " + localUri);
                // The success payload carries the local URI reported by the manager.
                responseCallback.callback(Response.success(new DownloadResult(localUri, totalSize)));
            }

            @Override
            public void onError(int errorCode, String errorMsg, String... extra) {
                HybridLog.debug(TAG + "Download file error, code : " + errorCode + ", msg : " + errorMsg);
                // Manager errors are reported as -30001 with the manager's message.
                responseCallback.callback(Response.failure(-30001, errorMsg));
            }
        });
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved first. Adding a
     * separator to the base stops a sibling such as /cache/dl2 from matching /cache/dl. An empty
     * name resolves to the base itself and fails, and an IOException counts as outside.
     */
    private boolean isInsideSaveDir(String name) {
        try {
            String base = new File(savePath).getCanonicalPath();
            String target = new File(savePath, name).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
