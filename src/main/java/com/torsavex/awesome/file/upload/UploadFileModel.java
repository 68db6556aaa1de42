/*
 * Data holder for one upload task: file identity, multipart progress (block index, block length,
 * upload id), transcoding and thumbnail settings, credentials and result URLs. It is built either
 * from a local File, which fills path, name and size, or by copying an UploadTask record field by
 * field; toString serializes the model to JSON via fastjson.
 */
package com.torsavex.awesome.file.upload;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.file.upload.spectre.database.UploadTask;
import com.torsavex.awesome.utils.CollectionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadFileModel {
    public String groupId;              // 分组标识
    public String taskId;               // 任务 id
    public String filePath;             // 上传文件路径
    public String fileType;             // 文件类型
    public String fileName;             // 文件名
    public long fileSize;               // 文件大小
    public String uploadKey;            // uploadKey
    public int uploadState;             // 上传任务的状态
    public int totalBlockSize;          // 总块数
    public int blockLength;             // 当前块数据量
    public String uploadId;             // uploadId
    public int currentBlockIndex;       // 当前上传块的序号
    public long createTime;             // 创建任务的时间
    public String bucket;               // bucket
    public String key;                  // file key
    public int percent = 0;             // 任务的进度
    public int isVideo;                 // 是否视频
    public int encode;                  // 是否需要转码
    public String notifyUrl;            // 转码的回调地址
    public String newKey;               // 转码后文件的key
    public String accessKey;            // GZ云accessKey
    public String secretKey;            // GZ云secretKey
    public String thumbnail;            // 封面地址
    public String thumbnailCoverKey;    // 封面key
    public int thumbnailWidth;          // 封面宽度
    public int thumbnailHeight;         // 封面高度
    public String acl;                  // 文件的 acl 属性
    public File file;
    public String signedUrl;
    public String downloadUrl;

    public UploadFileModel(String downloadUrl, String signedUrl, File file) {
        this.downloadUrl = downloadUrl;
        this.signedUrl = signedUrl;
        this.file = file;

        // Path, name and size are filled only for an existing file; otherwise they stay null and 0
        // while file itself is still kept.
        if (file != null && file.exists()) {
            this.filePath = file.getPath();
            this.fileName = file.getName();
            this.fileSize = file.length();
        }
    }

    /**
     * Leaves every field at its default; fromTask uses it and then fills the fields one by one.
     */
    public UploadFileModel() {

    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    public static List<UploadFileModel> fromTasks(List<UploadTask> uploadTasks) {
        // Returns null, not an empty list, for input that CollectionUtil.isEmpty rejects, so
        // callers must null-check.
        if (CollectionUtil.isEmpty(uploadTasks)) return null;

        // Presized to the task count; results keep the input order, and a null task yields a null
        // entry because fromTask returns null for it.
        List<UploadFileModel> results = new ArrayList<>(uploadTasks.size());

        for (UploadTask task : uploadTasks) {
            results.add(fromTask(task));
        }

        return results;
    }

    public static UploadFileModel fromTask(UploadTask uploadTask) {
        if (uploadTask == null) return null;

        // The file field is not set here, so models built from tasks carry only filePath, not a
        // File object.
        UploadFileModel result = new UploadFileModel();

        result.groupId = uploadTask.groupId;
        result.taskId = uploadTask.taskId;
        result.filePath = uploadTask.filePath;
        result.fileType = uploadTask.fileType;
        result.fileName = uploadTask.fileName;
        result.fileSize = uploadTask.fileSize;

        result.uploadKey = uploadTask.uploadKey;
        result.uploadState = uploadTask.uploadState;
        result.totalBlockSize = uploadTask.totalBlockSize;
        result.blockLength = uploadTask.blockLength;
        result.uploadId = uploadTask.uploadId;
        result.currentBlockIndex = uploadTask.currentBlockIndex;

        result.createTime = uploadTask.createTime;
        result.bucket = uploadTask.bucket;
        result.key = uploadTask.key;
        result.acl = uploadTask.acl;
        result.percent = uploadTask.percent;

        result.isVideo = uploadTask.isVideo;
        result.encode = uploadTask.encode;
        result.notifyUrl = uploadTask.notifyUrl;
        result.newKey = uploadTask.newKey;

        result.accessKey = uploadTask.accessKey;
        result.secretKey = uploadTask.secretKey;
        result.thumbnail = uploadTask.thumbnail;
        result.thumbnailCoverKey = uploadTask.thumbnailCoverKey;
        result.thumbnailWidth = uploadTask.thumbnailWidth;
        result.thumbnailHeight = uploadTask.thumbnailHeight;

        // The task's m-prefixed URL fields map onto the model's plain names.
        result.downloadUrl = uploadTask.mDownloadUrl;
        result.signedUrl = uploadTask.mSignedUrl;

        return result;
    }
}
