package tech.cylavik.com.aqvideo2record.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of "/user/api/getQuestionList": the questions to read out during the recording, each with
 * its text (questionNameBackup: the same as HTML) and the URL of its audio.
 */
public class QuestionListModel extends BaseApiModel {

    @SerializedName("data")
    private QuestionModel data;

    public QuestionModel getData() {
        return data;
    }

    public static class QuestionModel {
        @SerializedName("questionList")
        private List<DataBean> questionList;

        public List<DataBean> getQuestionList() {
            return questionList;
        }

        public static class DataBean {
            @SerializedName("questionName")
            private String questionName;
            @SerializedName("questionNameBackup")
            private String questionNameBackup;
            @SerializedName("videoUrl")
            private String videoUrl;

            public String getQuestionName() {
                return questionName;
            }

            public String getQuestionNameBackup() {
                return questionNameBackup;
            }

            public String getVideoUrl() {
                return videoUrl;
            }
        }
    }
}
