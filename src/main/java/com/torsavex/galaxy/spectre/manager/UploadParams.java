package com.torsavex.galaxy.spectre.manager;

import com.torsavex.galaxy.spectre.util.Constants;

/**
 * 用来封装上传文件信息
 */
public class UploadParams {
    /**
     * 文件路径
     */
    public String filePath;

    /**
     * 文件名
     */
    public String fileName;

    /**
     * 文件上传存储的bucket
     */
    public String bucket;

    /**
     * 文件ACL权限
     */
    public Constants.FileAcl fileAcl;

    /**
     * 文件key的前缀，一般提供目录操作
     */
    public String keyPrefix;

    /**
     * 上传地址，默认空，如果自定义，此处设置
     */
    public String mUploadBaseUrl;

    /**
     * 任务Id
     */
    public String taskId;

    /**
     * 文件分组Id
     */
    public String groupId;

    /**
     * 是否转码
     */
    public boolean isEnCode;

    /**
     * 是否是视频，默认false
     */
    public boolean isVideo;

    /**
     * 转码后的文件存储的key
     */
    public String newKey;

    /**
     * 通知地址，转码等操作完成给服务器发送一条通知
     */
    public String notifyUrl;

    /**
     * 构造函数
     * @param filePath 上传的文件的全路径地址
     * @param fileName 上传文件，在文件服务器存储的名字
     * @param bucket bucket
     * @param fileAcl 权限
     */
    public UploadParams(String filePath, String fileName, String bucket, Constants.FileAcl fileAcl){
        this.filePath = filePath;
        this.fileName = fileName;
        this.bucket = bucket;
        this.fileAcl = fileAcl;
        // keyPrefix starts empty rather than null, because addUploadTask calls isEmpty() on it.
        this.keyPrefix = "";
        // An empty address means the manager's default server is used, and it also resets any
        // custom address left by an earlier task.
        this.mUploadBaseUrl = "";
    }
}
