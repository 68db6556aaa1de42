package com.torsavex.awesome.file.upload.kscloud;

import com.torsavex.awesome.file.upload.OnUploadCallback;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 上传任务执行器
 */
public interface UploadExecutor {

    /**
     * 执行上传文件
     *
     * @param localFile        本地文件信息
     * @param tokenEntity      上传Token信息
     * @param errors           错误码与错误信息
     * @param onUploadCallback 上传进度回调
     * @return 上传成功的文件与其访问地址
     */
    Map<File, String> upload(List<File> localFile, UploadTokenEntity tokenEntity, Map<Integer, String> errors, OnUploadCallback onUploadCallback);

}
