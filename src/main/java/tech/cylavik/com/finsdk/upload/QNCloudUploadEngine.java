/*
 * Hands the whole path list to UploadImageController in one call on a pool thread, then returns to
 * the main thread to close the dialog and report the outcome. Successful URLs are wrapped as
 * UploadTask objects so callers get the same callback shape as the per-file engine.
 */
package tech.cylavik.com.finsdk.upload;

import android.app.ProgressDialog;
import android.content.Context;

import com.torsavex.awesome.file.upload.spectre.database.UploadTask;
import com.torsavex.galaxy.utils.android.ToastUtil;
import com.torsavex.galaxy.utils.concurrent.ThreadManager;

import java.util.ArrayList;
import java.util.List;

import tech.cylavik.component.uploadimage.UploadImageController;

public class QNCloudUploadEngine extends UploadEngine {

    @Override
    public void doUpload(final Context context, List<String> srcList, boolean needCompress,
            final OnUploadCallback callback, GZCloudUploadFileType uploadFileType) {
        final ProgressDialog dialog = ProgressDialog.show(context, "正在执行上传", "正在上传请稍候...");
        ThreadManager.runOnThreadPool(() -> {

            // The result object is complete when this returns; that result is then posted to the
            // main thread, where the dialog and callbacks are touched.
            final UploadImageController.UploadImageResult uploadImageResult = UploadImageController.getInstance().uploadImages(srcList, null, needCompress);

            ThreadManager.runOnMainThread(()->{

                // Closing the dialog before the switch means it goes away for every result code,
                // including the ones that reach no callback.
                dialog.dismiss();

                // -1 means success, 3 and 4 are failures; other codes are ignored
                switch (uploadImageResult.resultCode) {
                    case -1:
                        List<String> urlList = uploadImageResult.succeedUrlList;
                        ToastUtil.makeText(context, "上传成功", 2000).show();
                        callback.onSuccess(convertUrlToUploadTask(urlList));
                        break;
                    case 3:
                    case 4:
                        // No task exists for this path, so null is passed; VideoUploadCallback
                        // turns that into a file size of 0.
                        callback.onFailure(null, -32002, "上传失败");
                        break;
                }
            });
        });


    }

    /**
     * Each task carries only the download URL, the one field the success helpers read, and the
     * tasks keep the order of the URL list.
     */
    private List<UploadTask> convertUrlToUploadTask(List<String> urlList) {
        List<UploadTask> successUploadTasks = new ArrayList<>();
        for (String url : urlList) {
            UploadTask task = new UploadTask();
            task.mDownloadUrl = url;
            successUploadTasks.add(task);
        }
        return successUploadTasks;
    }

}
