/*
 * Mutable record of a single upload, with server keys, per-upload credentials, file and thumbnail
 * details, block counters and progress; all fields are public and are read and set directly.
 */
package com.torsavex.awesome.file.upload.spectre.database;

/***
 * desc 上传任务数据库实体类
 */

public class UploadTask {
    public String taskId;       //任务id
    public String uploadId;
    public String uploadKey;    //对应服务器的key
    public String key;          //对应服务器的key
    public String thumbnailCoverKey;    //视频的封面图对应服务器的key
    public String newKey;
    /**
     * These credentials belong to this task alone, separate from the engine-wide keys.
     */
    public String accessKey;    //单次上传的accessKey
    public String secretKey;    //单次上传的secretKey
    public String mDownloadUrl;    //单次上传的down url

    public String acl;          //文件存储类型，公有私有等
    public String bucket;       //上传到的桶
    public String filePath;
    public String fileType;
    public String thumbnail;    //缩略图地址
    public String fileName;
    public String groupId;
    public String notifyUrl;    //回调地址
    public String mSignedUrl;
    public int uploadState;

    public int thumbnailWidth;
    public int thumbnailHeight;
    public int isVideo;
    public int totalBlockSize;  //总成功的分块数
    public int currentBlockIndex;   //当前分块索引值
    public int blockLength;    //块的数量
    public long fileSize;
    public long createTime;
    /**
     * Progress starts at 0 for a new task.
     */
    public int percent = 0; //上传进度

    /**
     * shoud_encode and type_video both equal 1, so a value of 1 in an int flag does not by itself
     * tell which constant it was meant to match.
     */
    public static final int shoud_encode = 1;
    public static final int type_video = 1;
    public int encode;  //转码
}
