/*
 * Describes a JSON object of token, video url, apply id, sdk version, per-question timing pieces
 * and per-question asr results, each field tied to its key by SerializedName. Each piece holds two
 * long times and a list of NativeTimeDotModel cut points; each result pairs an int question id
 * with an int result and a list of strings. None of these classes implements Serializable, unlike
 * NativeTimeDotModel.
 */
package tech.cylavik.com.aqvideoV3record.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckVideoInfoModel {
    @SerializedName("token")
    private String token;
    @SerializedName("videoUrl")
    private String videoUrl;
    /**
     * The Java name differs from its key videoPiecesTime, so the JSON keeps that key even if the
     * field or its getter is renamed.
     */
    @SerializedName("videoPiecesTime")
    private List<AnswerQuestionModel> videoPieces;
    @SerializedName("applyId")
    private String applyId;
    @SerializedName("sdkVersion")
    private String sdkVersion;
    @SerializedName("asrResults")
    private List<AsrResultModel> asrResults;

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

    public List<AnswerQuestionModel> getVideoPieces() {
        return videoPieces;
    }

    public void setVideoPieces(List<AnswerQuestionModel> videoPieces) {
        this.videoPieces = videoPieces;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public List<AsrResultModel> getAsrResults() {
        return asrResults;
    }

    public void setAsrResults(List<AsrResultModel> asrResults) {
        this.asrResults = asrResults;
    }

    public static class AnswerQuestionModel {
        /**
         * Both times are longs, so values past the int range, such as 3000000000, fit; each is 0
         * when its key is absent.
         */
        @SerializedName("questionEndTime")
        private long questionEndTime;
        @SerializedName("answerEndTime")
        private long answerEndTime;
        /**
         * The key nativeCutDotTimes holds a list of NativeTimeDotModel objects, each bound by its
         * own field names since that class has no SerializedName.
         */
        @SerializedName("nativeCutDotTimes")
        private List<NativeTimeDotModel> nativeTimeDotModels;

        public long getQuestionEndTime() {
            return questionEndTime;
        }

        public void setQuestionEndTime(long questionEndTime) {
            this.questionEndTime = questionEndTime;
        }

        public long getAnswerEndTime() {
            return answerEndTime;
        }

        public void setAnswerEndTime(long answerEndTime) {
            this.answerEndTime = answerEndTime;
        }

        public List<NativeTimeDotModel> getNativeTimeDotModels() {
            return nativeTimeDotModels;
        }

        public void setNativeTimeDotModels(List<NativeTimeDotModel> nativeTimeDotModels) {
            this.nativeTimeDotModels = nativeTimeDotModels;
        }

        @Override
        public String toString() {
            // Nests each cut point through NativeTimeDotModel.toString, so the whole piece prints
            // on one line.
            return "AnswerQuestionModel{" +
                    "questionEndTime=" + questionEndTime +
                    ", answerEndTime=" + answerEndTime +
                    ", nativeTimeDotModels=" + nativeTimeDotModels +
                    '}';
        }
    }

    public static class AsrResultModel {
        /**
         * An int, so it reads as 0 when absent; this class does not define what each value means.
         */
        @SerializedName("result")
        private int result;
        @SerializedName("answerAsr")
        private List<String> answerAsr;
        @SerializedName("questionId")
        private int questionId;

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public List<String> getAnswerAsr() {
            return answerAsr;
        }

        public void setAnswerAsr(List<String> answerAsr) {
            this.answerAsr = answerAsr;
        }

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        @Override
        public String toString() {
            return "AsrResultModel{" +
                    "result=" + result +
                    ", answerAsr=" + answerAsr +
                    ", questionId=" + questionId +
                    '}';
        }
    }
}
