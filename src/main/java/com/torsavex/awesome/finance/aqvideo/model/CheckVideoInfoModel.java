/*
 * Collects what is submitted after a recording: token, video address, order id, a type number and
 * per-question time spans, and the whole object becomes the request body. Only token and videoUrl
 * can be read back; the other fields have setters only.
 */
package com.torsavex.awesome.finance.aqvideo.model;

import java.util.List;

/**
 * description: 提交视频信息model，整体序列化为请求体
 * <p>
 */

public class CheckVideoInfoModel {

    private String token;
    private String videoUrl;
    private String orderId;
    private int type;
    private List<AnswerQuestionModel> answerList;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Writes videoUrl despite its name; there is no setVideoUrl.
     */
    public void setUrl(String url) {
        this.videoUrl = url;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAnswerList(List<AnswerQuestionModel> answerList) {
        this.answerList = answerList;
    }

    /**
     * 每道题相对录制开始的起止时间（毫秒）
     */
    public static class AnswerQuestionModel {

        private long startTime;
        private long endTime;

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }
}
