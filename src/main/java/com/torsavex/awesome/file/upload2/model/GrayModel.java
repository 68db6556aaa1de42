/*
 * Gray-release status carried in the "data" field of the status response and parsed with fastjson.
 * The @JSONField names bind the JSON keys upload_to_bos and migrated to these fields. A missing
 * key leaves its flag false.
 */
package com.torsavex.awesome.file.upload2.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class GrayModel implements Serializable {


    @JSONField(name = "upload_to_bos")
    private boolean uploadToBos;

    @JSONField(name = "migrated")
    private boolean migrated;

    public boolean isMigrated() {
        return migrated;
    }

    public boolean isUploadToBos() {
        return uploadToBos;
    }

    public void setMigrated(boolean migrated) {
        this.migrated = migrated;
    }

    public void setUploadToBos(boolean uploadToBos) {
        this.uploadToBos = uploadToBos;
    }

    @Override
    public String toString() {
        return "GrayModel{" +
                "uploadToBos=" + uploadToBos +
                ", migrated=" + migrated +
                '}';
    }
}
