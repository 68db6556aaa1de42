/*
 * Uploads file paths through the shared UploadService under the "ks_cloud" type behind a blocking
 * progress dialog, and reports the outcome to the SDK's OnUploadCallback. The dialog is only a
 * local that upload passes into startUpload, where the anonymous service callback captures it.
 * startUpload reads the credentials and acl that parseParams set, so that call must come first.
 */
package com.torsavex.awesome.finance.sdk.upload;

import android.app.ProgressDialog;
import android.content.Context;

import com.torsavex.awesome.file.upload.UploadFileModel;
import com.torsavex.awesome.file.upload.UploadService;
import com.torsavex.awesome.finance.sdk.utils.ApiParamsConverterManager;
import com.torsavex.awesome.utils.android.ToastUtil;

import java.util.List;

/**
 * Engine for every upload_way other than "cylavik_cloud"; it sends "ks_cloud" as the type to the
 * upload service.
 */
public class QNCloudUploadEngine extends UploadEngine {

    @Override
    public void upload(final Context context, final List<String> paths, boolean isNeedCompress, final OnUploadCallback callback, GZCloudUploadFileType fileType) {
        ProgressDialog progressDialog = ProgressDialog.show(context, "正在执行上传", "正在上传请稍候...");
        startUpload(context, paths, callback, progressDialog);
    }

    private void startUpload(final Context context, List<String> paths, final OnUploadCallback callback, final ProgressDialog progressDialog) {
        // Arguments map by position, as in GZCloudUploadEngine: accessKey ends up in filePath and
        // bucket in host.
        String jsonParams = ApiParamsConverterManager.toJsonString("ks_cloud", this.accessKey, this.bucket, this.secretKey, acl.getAcl(), this.baseUrl, this.count);
        UploadService.getInstance().upload(context,
                paths,
                jsonParams,
                new com.torsavex.awesome.file.upload.OnUploadCallback() {
                    @Override
                    public void onUploadFinished(List<UploadFileModel> list) {
                        // On success a toast is shown and the list goes to the caller before the
                        // dialog is dismissed.
                        ToastUtil.makeText(context, "上传成功", 2000).enqueue();
                        callback.onSuccess(list);
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onProgress(int succeedCount, int totalCount) {

                    }

                    @Override
                    public void onUploadResult(UploadFileModel uploadFileModel, int code, String msg) {
                        // The service's model, code and msg are dropped: the caller gets a null
                        // model, -32002 and a fixed text, so ImageUploadCallback would send
                        // "上传失败:上传失败".
                        progressDialog.dismiss();
                        callback.onFail(null, -32002, "上传失败");
                    }
                }
        );
    }
}
