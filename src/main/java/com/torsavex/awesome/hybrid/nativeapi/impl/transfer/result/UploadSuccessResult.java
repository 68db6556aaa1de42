/*
 * Builds success payloads for uploads. The constructor wraps a list of uploaded file models, while
 * the static builder turns upload tasks into a JSON object with a "url" field. A single task gives
 * its download URL as a plain string, and several tasks give an array of objects with download URL
 * and file size. A null or empty list gives an empty object.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.transfer.result;

import android.util.Log;

import com.torsavex.awesome.file.upload.UploadFileModel;
import com.torsavex.awesome.file.upload.spectre.database.UploadTask;
import com.torsavex.awesome.hybrid.nativeapi.Model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadSuccessResult extends Model {
    private static final String TAG = UploadSuccessResult.class.getSimpleName();

    public List<UploadFileModel> mUploadUrlList;

    public UploadSuccessResult(List<UploadFileModel> uploadUrlList) {
        mUploadUrlList = uploadUrlList;
    }

    public static JSONObject getSuccessJsonObject(List<UploadTask> uploadTaskList) {

        if (uploadTaskList != null && uploadTaskList.size() > 0) {
            if (uploadTaskList.size() == 1) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("url", uploadTaskList.get(0).mDownloadUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return jsonObject;
            }

            JSONObject jsonObject = new JSONObject();

            // Several tasks are first converted to file models, and each then becomes one array
            // entry. A JSON error mid-loop is logged, and the object is returned without the "url"
            // field.
            List<UploadFileModel> uploadFileList = convertUploadTasks(uploadTaskList);
            JSONArray url = new JSONArray();
            try {
                for (UploadFileModel fileModel : uploadFileList) {
                    JSONObject item = new JSONObject();
                    item.put("downloadUrl", fileModel.downloadUrl);
                    item.put("fileSize", fileModel.fileSize);
                    url.put(item);
                }
                jsonObject.put("url", url);
            } catch (JSONException e) {
                Log.e(TAG, "getSuccessJsonObject() occurs exception!");
            }
            return jsonObject;
        }

        return new JSONObject();
    }

    /**
     * Copies only the download URL and file size from each task, keeping list order.
     */
    private static List<UploadFileModel> convertUploadTasks(List<UploadTask> uploadTaskList) {

        List<UploadFileModel> mUploadUrlList = new ArrayList<>();

        for (UploadTask uploadTask : uploadTaskList) {
            UploadFileModel fileModel = new UploadFileModel();
            fileModel.downloadUrl = uploadTask.mDownloadUrl;
            fileModel.fileSize = uploadTask.fileSize;

            mUploadUrlList.add(fileModel);
        }

        return mUploadUrlList;
    }
}
