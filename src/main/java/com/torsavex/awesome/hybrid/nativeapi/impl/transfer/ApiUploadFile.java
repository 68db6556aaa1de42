/*
 * Bridges an upload request from the web page to the native upload service. checkParams parses the
 * request JSON into the file path list and the compress flag, and it must run before execute,
 * which reads that state. execute returns an executing response at once. When compression is
 * requested, images are compressed on a background thread before upload; otherwise upload starts
 * on the calling thread. The final outcome reaches the page only through the callback given to
 * setCallback: a success carrying the uploaded file models, or an error with code -30001.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.transfer;

import android.content.Context;
import android.util.Log;

import com.torsavex.awesome.file.compress.FileCompressor;
import com.torsavex.awesome.file.upload.OnUploadCallback;
import com.torsavex.awesome.file.upload.UploadFileModel;
import com.torsavex.awesome.file.upload.UploadService;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.hybrid.nativeapi.impl.transfer.result.UploadSuccessResult;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.concurrent.ThreadManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传文件
 *
 */
public class ApiUploadFile implements NativeApi {
    private static final String TAG = ApiUploadFile.class.getSimpleName();

    /**
     * Receives the final result; while it is null, outcomes are not delivered anywhere.
     */
    private ResponseCallback mResponseCallback;
    private List<String> mFileList = null;
    private boolean mNeedCompress = false;
    private JSONObject mJSONObject;

    @Override
    public boolean checkParams(final String json) {
        try {
            mJSONObject = new JSONObject(json);
            // getJSONArray throws JSONException when fileList is missing or is not an array, and
            // that path returns false.
            JSONArray array = mJSONObject.getJSONArray("fileList");

            // The list is only built when the array has entries, so on a fresh instance an empty
            // fileList leaves it unset and the check below rejects the request.
            if (array != null && array.length() > 0) {
                mFileList = Collections.synchronizedList(new ArrayList<>(array.length()));
                for (int i = 0; i < array.length(); i++) {
                    mFileList.add(array.getString(i));
                }
            }

            if (CollectionUtil.isEmpty(mFileList)) {
                return false;
            }

            // Only the value 1 enables compression; optInt gives 0 for a missing key.
            boolean needCompress = mJSONObject.optInt("compress") == 1;
            mNeedCompress = needCompress;

        } catch (JSONException e) {
            return false;
        }
        return mJSONObject != null;
    }

    @Override
    public void setCallback(final ResponseCallback callback) {
        mResponseCallback = callback;
    }

    @Override
    public Response execute(final Context context) {
        if (mNeedCompress) {
            // Compression runs off the calling thread, and the upload is started from that
            // background thread once compression returns.
            ThreadManager.runOnBackgroundThread(() -> {
                List<String> compressImages = FileCompressor.with(context).compressBatchImages(mFileList);
                uploadFiles(context, compressImages, mJSONObject);
            });
        } else {
            uploadFiles(context, mFileList, mJSONObject);
        }

        // Returned before the upload finishes; together with isAsync returning true, the real
        // result arrives later through the callback.
        return Response.executing(1, "executing", null);
    }

    private void uploadFiles(final Context context, final List<String> list, final JSONObject jsonObject) {
        // Also covers the list produced by compression, which is checked only here and not in
        // execute.
        if (CollectionUtil.isEmpty(list) || jsonObject == null) {
            if (mResponseCallback != null) {
                mResponseCallback.callback(Response.error(-30001,
                        "The fileList or json is null."));
            }
            return;
        }

        // The whole request JSON, including fileList and compress, is passed on as a string
        // alongside the paths to upload.
        UploadService.getInstance().executeUpload(context, list, mJSONObject.toString(),
                new OnUploadCallback() {
                    @Override
                    public void onProgress(int current, int total) {
                        // do nothing
                    }

                    @Override
                    public void onSuccess(List<UploadFileModel> list) {
                        if (mResponseCallback != null) {
                            mResponseCallback.callback(
                                    Response.success(new UploadSuccessResult(list)));
                        }
                    }

                    @Override
                    public void onFailure(UploadFileModel uploadFileModel, int code, String msg) {
                        Log.e(TAG, "Upload file failed, errorCode : " + code + ", errorMsg : " + msg);

                        if (mResponseCallback != null) {
                            mResponseCallback.callback(
                                    Response.error(-30001, msg));
                        }
                    }
                });
    }

    @Override
    public String getName() {
        return "uploadFile";
    }

    @Override
    public boolean isAsync() {
        return true;
    }
}
