/*
 * Records one part of a multipart upload: its etag, its part number (JSON key part_number) and the
 * uploadId it belongs to.
 */
package com.torsavex.awesome.file.upload.spectre.database;

import com.alibaba.fastjson.annotation.JSONField;

/***
 * desc 多分块任务数据库实体类
 */

public class MultiPartTask {
    public String etag;

    @JSONField(name = "part_number")
    public int partNumber;

    public String uploadId;
    public int multiPartTaskId;
}
