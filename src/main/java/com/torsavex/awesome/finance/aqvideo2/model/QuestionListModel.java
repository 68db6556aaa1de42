/*
 * Gson-mapped response whose data object carries a question list together with settings read from
 * the keys appkey, secret, bucket and videoPrePath.
 */
package com.torsavex.awesome.finance.aqvideo2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * description: 问题列表的实体类
 * <p>
 */

public class QuestionListModel extends BaseApiModel {

    public QuestionModel getData() {
        return data;
    }

    public void setData(QuestionModel data) {
        this.data = data;
    }

    @SerializedName(value = "data")
    private QuestionModel data;

    public static class QuestionModel {
        @SerializedName(value = "questionList")
        private List<Object> questionList;
        /**
         * Field appKey reads the all-lowercase JSON key appkey.
         */
        @SerializedName(value = "appkey")
        private String appKey;
        @SerializedName(value = "secret")
        private String secret;
        @SerializedName(value = "bucket")
        private String bucket;
        @SerializedName(value = "videoPrePath")
        private String videoPrePath;

        @Override
        public String toString() {
            return "QuestionModel{" + "questionList=" + questionList + ", appkey='" + appKey + '\'' + ", secret='" + secret + '\'' + ", bucket='" + bucket + '\'' + ", videoPrePath='" + videoPrePath + '\'' + '}';
        }
    }
}
