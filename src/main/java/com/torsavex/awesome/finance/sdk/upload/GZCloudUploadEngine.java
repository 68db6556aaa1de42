/*
 * Uploads a list of file paths through the shared UploadService under the "cylavik_cloud" type
 * while a modal progress dialog is shown, and turns the service's callbacks into calls on the
 * SDK's OnUploadCallback. upload shows the dialog and then calls startUpload, which builds the
 * JSON parameter string from the credentials and acl that UploadEngine.parseParams stored, so
 * parseParams has to run first. The dialog sits in a field that the anonymous service callback
 * reads to update its text and to dismiss it on either outcome.
 */
package com.torsavex.awesome.finance.sdk.upload;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.torsavex.awesome.file.upload.UploadFileModel;
import com.torsavex.awesome.file.upload.UploadService;
import com.torsavex.awesome.finance.sdk.utils.ApiParamsConverterManager;

import java.util.List;
import java.util.Locale;

public class GZCloudUploadEngine extends UploadEngine {
    /**
     * Written by upload before startUpload runs, so the service callbacks find it set.
     */
    private ProgressDialog progressDialog;

    @Override
    public void upload(Context context, List<String> paths, final boolean isNeedCompress, final OnUploadCallback callback, GZCloudUploadFileType filType) {
        progressDialog = ProgressDialog.show(context, "上传任务", "上传中...");
        startUpload(context, paths, callback, filType);
    }

    private void startUpload(Context context, List<String> paths, final OnUploadCallback callback, GZCloudUploadFileType filType) {
        // Arguments map by position: accessKey becomes the model's filePath, bucket its host,
        // secretKey its url, the ACL string its fileName, baseUrl its token and count its
        // maxCount.
        String jsonParams = ApiParamsConverterManager.toJsonString("cylavik_cloud", this.accessKey, bucket, secretKey, acl.getAcl(), this.baseUrl, this.count);
        UploadService.getInstance().upload(context,
                paths,
                jsonParams,
                new com.torsavex.awesome.file.upload.OnUploadCallback() {
                    @Override
                    public void onUploadFinished(List<UploadFileModel> list) {
                        Log.d("GZCloudUploadEngine", "onUploadSuccess()");
                        // The dialog is dismissed on this path as well as in onUploadResult.
                        progressDialog.dismiss();
                        callback.onSuccess(list);
                    }

                    @Override
                    public void onProgress(int succeedCount, int totalCount) {
                        // Example: 3 of 5 files done gives "已上传张数 3，总共5".
                        progressDialog.setMessage(String.format(Locale.CHINESE, "已上传张数 %1$d，总共%2$d", succeedCount, totalCount));
                    }

                    @Override
                    public void onUploadResult(UploadFileModel uploadFileModel, int code, String msg) {
                        // Example: code 500 with msg "timeout" gives "onUploadFail(), errorCode:
                        // 500, errorMsg: timeout", and onFail receives this text rather than the
                        // raw msg.
                        String errorMsg = String.format(Locale.US, "onUploadFail(), errorCode: %d, errorMsg: %s", code, msg);
                        Log.d("GZCloudUploadEngine", errorMsg);
                        progressDialog.dismiss();
                        callback.onFail(uploadFileModel, code, errorMsg);
                    }
                }
        );
    }
}
