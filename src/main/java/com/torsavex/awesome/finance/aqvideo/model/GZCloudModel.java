/*
 * Reply carrying temporary upload credentials nested under data: the upload address, bucket,
 * object key and token. The nested bean has getters only, so its fields are set by
 * deserialization, and data is null if the reply lacks it.
 */
package com.torsavex.awesome.finance.aqvideo.model;

/**
 * description: 国政云上传临时token model
 * <p>
 */

public class GZCloudModel extends BaseApiModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String uploadUrl;
        private String bucket;
        private String objectKey;
        private String token;

        public String getUploadUrl() {
            return uploadUrl;
        }

        public String getBucket() {
            return bucket;
        }

        public String getObjectKey() {
            return objectKey;
        }

        public String getToken() {
            return token;
        }
    }
}
