package tech.cylavik.com.aqvideo2record.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of "/user/api/getTamporaryToken": the temporary keys for uploading the video to the
 * GZ cloud (app key, secret, bucket) and the path prefix the video goes under.
 */
public class GZCloudModel extends BaseApiModel {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("appkey")
        private String appkey;
        @SerializedName("secret")
        private String secret;
        @SerializedName("bucket")
        private String bucket;
        @SerializedName("videoPrePath")
        private String videoPrePath;

        public String getAppkey() {
            return appkey;
        }

        public String getSecret() {
            return secret;
        }

        public String getBucket() {
            return bucket;
        }

        public String getVideoPrePath() {
            return videoPrePath;
        }
    }
}
