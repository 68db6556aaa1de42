/*
 * Room row for one uploaded part of a multipart upload, looked up through its indexed upload_id.
 * etag has no column annotation, so its column takes the field's name.
 */
package com.torsavex.crm.tech.spectre.database;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

import com.alibaba.fastjson.annotation.JSONField;

@Entity(tableName = "multipart", indices = {@Index(value = {"upload_id"})})
public class MultiPartTask {
    @PrimaryKey(autoGenerate = true)
    public int multiPartTaskId;
    @ColumnInfo(name = "upload_id")
    public String uploadId;
    @JSONField(name = "part_number")
    @ColumnInfo(name = "part_number")
    public int partNumber;
    public String etag;
}
