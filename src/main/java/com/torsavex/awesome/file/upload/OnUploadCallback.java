package com.torsavex.awesome.file.upload;

import java.util.List;

/**
 * Callbacks receive per-task results, progress counts and, at the end, the full list of results.
 */
public interface OnUploadCallback {
    /**
     * @param currentCount 已完成的任务个数
     * @param totalCount 任务总个数
     */
    void onProgress(int currentCount, int totalCount);

    /**
     * 单个任务完成后会回调
     *
     * @param taskModel
     * @param code
     * @param msg
     */
    void onUploadResult(UploadFileModel taskModel, int code, String msg);

    /**
     * 整个队列完成后的回调
     *
     * @param taskModels 所有任务的处理结果列表
     */
    void onUploadFinished(List<UploadFileModel> taskModels);

    /**
     * 所有文件上传成功后的回调; by default the same as onUploadFinished.
     *
     * @param uploadFileModels 所有任务的处理结果列表
     */
    default void onSuccess(List<UploadFileModel> uploadFileModels) {
        onUploadFinished(uploadFileModels);
    }
}
