/*
 * API response model that adds a data payload of app key, secret, bucket and path to the code and
 * message inherited from BaseApiModel.
 */
package com.torsavex.awesome.finance.aqvideo2.model;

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

    /**
     * Exposes getters only, so its four fields are set by whatever code builds this object and are
     * never changed through this class.
     */
    public static class DataBean {

        private String appKey;
        private String secret;
        private String bucket;
        private String path;

        public String getAppKey() {
            return appKey;
        }

        public String getSecret() {
            return secret;
        }

        public String getBucket() {
            return bucket;
        }

        public String getPath() {
            return path;
        }
    }
}
