/*
 * Describes JSON whose data object carries a question list plus appkey, secret, bucket and
 * videoPrePath strings, all tied to keys by SerializedName, adding data to whatever BaseApiModel
 * holds. Each question has an int id and string name, answers, video url and backup name; a
 * missing key leaves strings null and the id 0.
 */
package tech.cylavik.com.aqvideoV3record.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionListModel extends BaseApiModel {

    @SerializedName("data")
    private QuestionModel data;

    public QuestionModel getData() {
        return data;
    }

    public void setData(QuestionModel data) {
        this.data = data;
    }

   /**
    * Not Serializable, unlike the beans in AQRecordInitmodel; its toString prints all five fields
    * in declared order.
    */
   public static class QuestionModel {

        /**
         * Null when the key questionList is absent; an empty JSON array gives an empty list
         * instead.
         */
        @SerializedName("questionList")
        private List<DataBean> questionList;
        @SerializedName("appkey")
        private String appkey;
        @SerializedName("secret")
        private String secret;
        @SerializedName("bucket")
        private String bucket;
        //上传视频前缀地址
        @SerializedName("videoPrePath")
        private String videoPrePath;

        public List<DataBean> getQuestionList() {
            return questionList;
        }

        public void setQuestionList(List<DataBean> questionList) {
            this.questionList = questionList;
        }

        public String getAppkey() {
            return appkey;
        }

        public void setAppkey(String appkey) {
            this.appkey = appkey;
        }

        public String getSecret() {
            return secret;
        }

        public void setSecret(String secret) {
            this.secret = secret;
        }

        public String getBucket() {
            return bucket;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        public String getVideoPrePath() {
            return videoPrePath;
        }

        public void setVideoPrePath(String videoPrePath) {
            this.videoPrePath = videoPrePath;
        }

        @Override
        public String toString() {
            return "QuestionModel{" +
                    "questionList=" + questionList +
                    ", appkey='" + appkey + '\'' +
                    ", secret='" + secret + '\'' +
                    ", bucket='" + bucket + '\'' +
                    ", videoPrePath='" + videoPrePath + '\'' +
                    '}';
        }

        /**
         * Shares its simple name with AQRecordInitmodel.DataBean, so code that uses both must
         * qualify one, for example as QuestionListModel.QuestionModel.DataBean.
         */
        public static class DataBean {
            @SerializedName("questionId")
            private int questionId;
            @SerializedName("questionName")
            private String questionName;
            /**
             * One string, not a list as in the other models; nothing here splits or parses it.
             */
            @SerializedName("answers")
            private String answers;
            @SerializedName("videoUrl")
            private String videoUrl;
            /**
             * Declared last but its accessors come first; Gson matches by key, so field order has
             * no effect on parsing.
             */
            @SerializedName("questionNameBackup")
            private String questionNameBackup;

            public String getQuestionNameBackup() {
                return questionNameBackup;
            }

            public void setQuestionNameBackup(String questionNameBackup) {
                this.questionNameBackup = questionNameBackup;
            }

            public int getQuestionId() {
                return questionId;
            }

            public void setQuestionId(int questionId) {
                this.questionId = questionId;
            }

            public String getQuestionName() {
                return questionName;
            }

            public void setQuestionName(String questionName) {
                this.questionName = questionName;
            }

            public String getAnswers() {
                return answers;
            }

            public void setAnswers(String answers) {
                this.answers = answers;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            @Override
            public String toString() {
                return "DataBean{" +
                        "questionId=" + questionId +
                        ", questionName='" + questionName + '\'' +
                        ", answers='" + answers + '\'' +
                        ", videoUrl='" + videoUrl + '\'' +
                        ", questionNameBackup='" + questionNameBackup + '\'' +
                        '}';
            }
        }
    }
}
