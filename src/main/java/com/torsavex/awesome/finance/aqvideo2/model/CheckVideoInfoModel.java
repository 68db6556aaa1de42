package com.torsavex.awesome.finance.aqvideo2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckVideoInfoModel {

    public void setToken(String token) {
        this.token = token;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Returns the stored list itself, so entries a caller adds to it later are still included when
     * the object is serialized.
     */
    public List<AnswerQuestionModel> getVideoPiecesTime() {
        return videoPiecesTime;
    }

    public void setVideoPiecesTime(List<AnswerQuestionModel> videoPiecesTime) {
        this.videoPiecesTime = videoPiecesTime;
    }

    @SerializedName(value = "videoPiecesTime")
    private List<AnswerQuestionModel> videoPiecesTime;

    @SerializedName(value = "applyId")
    private String applyId;
    @SerializedName(value = "token")
    private String token;
    @SerializedName(value = "videoUrl")
    private String videoUrl;

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    @SerializedName(value = "sdkVersion")
    private String sdkVersion;

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public List<AsrResultModel> getAsrResults() {
        return asrResults;
    }

    public void setAsrResults(List<AsrResultModel> asrResults) {
        this.asrResults = asrResults;
    }

    @SerializedName(value = "asrResults")
    private List<AsrResultModel> asrResults;

    /**
     * Times one question and its answer as long values, plus the cut points recorded in between;
     * no ordering between the two end times is enforced here.
     */
    public static class AnswerQuestionModel {
        public void setQuestionEndTime(long questionEndTime) {
            this.questionEndTime = questionEndTime;
        }

        public void setAnswerEndTime(long answerEndTime) {
            this.answerEndTime = answerEndTime;
        }

        public List<NativeTimeDotModel> getNativeCutDotTimes() {
            return nativeCutDotTimes;
        }

        public void setNativeCutDotTimes(List<NativeTimeDotModel> nativeCutDotTimes) {
            this.nativeCutDotTimes = nativeCutDotTimes;
        }

        /**
         * 结束问题时间
         */
        @SerializedName(value = "questionEndTime")
        private long questionEndTime;

        /**
         * 结束答案时间
         */
        @SerializedName(value = "answerEndTime")
        private long answerEndTime;

        /**
         * 本地问题时间点
         */
        @SerializedName(value = "nativeCutDotTimes")
        private List<NativeTimeDotModel> nativeCutDotTimes;

        @Override
        public String toString() {
            // Labels the list nativeTimeDotModels although its JSON key is nativeCutDotTimes, so
            // log output and serialized JSON use different names for the same data.
            return "AnswerQuestionModel{" + "questionEndTime=" + questionEndTime + ", answerEndTime=" + answerEndTime + ", nativeTimeDotModels=" + nativeCutDotTimes + '}';
        }


    }

    /**
     * One recognition outcome per question: result is an int from the SDK check, answerAsr holds
     * the recognised strings, and questionId links the entry to a question. Both ints default to 0
     * when never set, and Gson still writes that 0 into the JSON.
     */
    public static class AsrResultModel {

        public void setResult(int result) {
            this.result = result;
        }

        public List<String> getAnswerAsr() {
            return answerAsr;
        }

        public void setAnswerAsr(List<String> answerAsr) {
            this.answerAsr = answerAsr;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        //SDK 内部检测结果
        @SerializedName(value = "result")
        private int result;
        @SerializedName(value = "answerAsr")
        private List<String> answerAsr;
        @SerializedName(value = "questionId")
        private int questionId;

        @Override
        public String toString() {
            return "AsrResultModel{" + "result=" + result + ", answerAsr=" + answerAsr + ", questionId=" + questionId + '}';
        }
    }

}
