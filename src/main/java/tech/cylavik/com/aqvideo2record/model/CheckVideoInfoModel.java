package tech.cylavik.com.aqvideo2record.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body of "/user/api/submitVideo" (VideoRecordRepository.uploadVideoInfo sends it as JSON
 * with Gson): the order's token and id, the uploaded video URL, its type and the times each question
 * and answer ended.
 */
public class CheckVideoInfoModel {

    @SerializedName("token")
    private String token;
    @SerializedName("videoUrl")
    private String videoUrl;
    @SerializedName("videoPiecesTime")
    private List<AnswerQuestionModel> videoPieces;
    @SerializedName("applyId")
    private String applyId;
    @SerializedName("videoType")
    private int videoType;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoPieces(List<AnswerQuestionModel> videoPieces) {
        this.videoPieces = videoPieces;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    /**
     * One question of the recording: when its audio ended and when the answer to it ended, in ms
     * from the start of the first question.
     */
    public static class AnswerQuestionModel {
        @SerializedName("questionEndTime")
        private long questionEndTime;
        @SerializedName("answerEndTime")
        private long answerEndTime;

        public void setQuestionEndTime(long questionEndTime) {
            this.questionEndTime = questionEndTime;
        }

        public void setAnswerEndTime(long answerEndTime) {
            this.answerEndTime = answerEndTime;
        }

        @Override
        public String toString() {
            return "AnswerQuestionModel{" +
                    "questionEndTime=" + questionEndTime +
                    ", answerEndTime=" + answerEndTime +
                    '}';
        }
    }
}
