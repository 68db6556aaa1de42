/*
 * Describes JSON that Gson parses into a tree of settings, texts and questions: a top-level data
 * object holding extra settings, a table of numbered texts, two int environment values and two
 * question lists of different shapes. Most fields are bound by their Java names; only the numbered
 * texts use SerializedName. Keys missing from the JSON leave object and list fields null and int
 * fields 0, so a chain such as getData().getExt() can hit null. Each nested class implements
 * Serializable too, which Java serialization of the outer object needs for every object it
 * reaches.
 */
package tech.cylavik.com.aqvideoV3record.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AQRecordInitmodel extends BaseApiModel implements Serializable {

    /**
     * Read from the JSON key data, matched by field name because it has no SerializedName;
     * renaming the field changes the key Gson looks for.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Includes DataBean's own toString, which in turn prints the nested beans and lists.
        return "AQRecordInitmodel{" +
                "data=" + data +
                '}';
    }

    /**
     * Its five fields are siblings in the JSON data object; none depends on another being present,
     * and each is null on its own when its key is missing.
     */
    public static class DataBean implements Serializable{

        /**
         * Matched by name against the key ext; see ExtBean for its string, text-and-url and int
         * members.
         */
        private ExtBean ext;

        private TextBean text;

        private EnvBean env;

        /**
         * The two question lists use different item shapes: auditionQuestion items keep repeatNum
         * as a String and use lists ending in Py, while questionList items carry an int id, an int
         * repeatNum and lists ending in Pinyin.
         */
        private List<AuditionQuestionBean> auditionQuestion;

        private List<QuestionListBean> questionList;

        public ExtBean getExt() {
            return ext;
        }

        public void setExt(ExtBean ext) {
            this.ext = ext;
        }

        public TextBean getText() {
            return text;
        }

        public void setText(TextBean text) {
            this.text = text;
        }

        public EnvBean getEnv() {
            return env;
        }

        public void setEnv(EnvBean env) {
            this.env = env;
        }

        public List<AuditionQuestionBean> getAuditionQuestion() {
            return auditionQuestion;
        }

        public void setAuditionQuestion(List<AuditionQuestionBean> auditionQuestion) {
            this.auditionQuestion = auditionQuestion;
        }

        public List<QuestionListBean> getQuestionList() {
            return questionList;
        }

        public void setQuestionList(List<QuestionListBean> questionList) {
            this.questionList = questionList;
        }

        /**
         * ext, text and env have no toString of their own, so they appear here in the default
         * class-name-and-hash form; the two lists print each element through its own toString.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "ext=" + ext +
                    ", text=" + text +
                    ", env=" + env +
                    ", auditionQuestion=" + auditionQuestion +
                    ", questionList=" + questionList +
                    '}';
        }

        /**
         * Holds one string, two text-and-url pairs and three ints, all bound by field name.
         */
        public static class ExtBean implements Serializable{
            /**
             * Kept as the raw string from the JSON; nothing in this class parses or checks it.
             */
            private String noAnswersReg;

            /**
             * Both this and repeatAnswer use the shared TextUrlBean shape, an object with text and
             * url keys; a missing key leaves the field null.
             */
            private TextUrlBean longTimeNoAnswer;

            private TextUrlBean repeatAnswer;
            /**
             * These three ints stay 0 when the JSON omits them, so 0 cannot be told apart from
             * absent; a JSON number with a fraction, such as 2.5, fails the parse into an int.
             */
            private int noAnswersTime;
            private int noFaceTime;
            private int noiseThreshold;

            public TextUrlBean getRepeatAnswer() {
                return repeatAnswer;
            }

            public void setRepeatAnswer(TextUrlBean repeatAnswer) {
                this.repeatAnswer = repeatAnswer;
            }

            public String getNoAnswersReg() {
                return noAnswersReg;
            }

            public void setNoAnswersReg(String noAnswersReg) {
                this.noAnswersReg = noAnswersReg;
            }

            public TextUrlBean getLongTimeNoAnswer() {
                return longTimeNoAnswer;
            }

            public void setLongTimeNoAnswer(TextUrlBean longTimeNoAnswer) {
                this.longTimeNoAnswer = longTimeNoAnswer;
            }

            public int getNoAnswersTime() {
                return noAnswersTime;
            }

            public void setNoAnswersTime(int noAnswersTime) {
                this.noAnswersTime = noAnswersTime;
            }

            public int getNoFaceTime() {
                return noFaceTime;
            }

            public void setNoFaceTime(int noFaceTime) {
                this.noFaceTime = noFaceTime;
            }

            public int getNoiseThreshold() {
                return noiseThreshold;
            }

            public void setNoiseThreshold(int noiseThreshold) {
                this.noiseThreshold = noiseThreshold;
            }

            /**
             * Public static, so other code can name it ExtBean.TextUrlBean; it has the same two
             * fields as TextBean._7Bean yet is a distinct type, so a value of one cannot be
             * assigned to the other.
             */
            public static class TextUrlBean implements Serializable{
                private String text;
                private String url;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

        /**
         * Maps a JSON object whose keys are the strings 0 through 10; SerializedName is needed
         * because those keys are not valid Java field names.
         */
        public static class TextBean implements Serializable{
            @SerializedName("0")
            private String text0;
            @SerializedName("1")
            private String text1;
            @SerializedName("2")
            private String text2;
            @SerializedName("3")
            private String text3;
            @SerializedName("4")
            private String text4;
            @SerializedName("5")
            private String text5;
            @SerializedName("6")
            private String text6;
            /**
             * Key 7 is the only entry read as an object with text and url rather than as a string;
             * a plain string sent there, or an object sent to any other key, fails the whole
             * parse.
             */
            @SerializedName("7")
            private _7Bean text7;
            @SerializedName("8")
            private String text8;
            @SerializedName("9")
            private String text9;
            @SerializedName("10")
            private String text10;

            /**
             * Gson reads and writes the fields directly, so these get_$n and set_$n names have no
             * effect on the JSON; they are only the Java access path, for example get_$7() returns
             * the _7Bean read from key 7.
             */
            public String get_$0() {
                return text0;
            }

            public void set_$0(String text0) {
                this.text0 = text0;
            }

            public String get_$1() {
                return text1;
            }

            public void set_$1(String text1) {
                this.text1 = text1;
            }

            public String get_$2() {
                return text2;
            }

            public void set_$2(String text2) {
                this.text2 = text2;
            }

            public String get_$3() {
                return text3;
            }

            public void set_$3(String text3) {
                this.text3 = text3;
            }

            public String get_$4() {
                return text4;
            }

            public void set_$4(String text4) {
                this.text4 = text4;
            }

            public String get_$5() {
                return text5;
            }

            public void set_$5(String text5) {
                this.text5 = text5;
            }

            public String get_$6() {
                return text6;
            }

            public void set_$6(String text6) {
                this.text6 = text6;
            }

            public _7Bean get_$7() {
                return text7;
            }

            public void set_$7(_7Bean text7) {
                this.text7 = text7;
            }

            public String get_$8() {
                return text8;
            }

            public void set_$8(String text8) {
                this.text8 = text8;
            }

            public String get_$9() {
                return text9;
            }

            public void set_$9(String text9) {
                this.text9 = text9;
            }

            public String get_$10() {
                return text10;
            }

            public void set_$10(String text10) {
                this.text10 = text10;
            }

            public static class _7Bean implements Serializable {
                private String text;
                private String url;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

        /**
         * Two int values bound by field name; each stays 0 when its key is missing.
         */
        public static class EnvBean implements Serializable{
            private int volumeThreshold;
            private int testingTime;

            public int getVolumeThreshold() {
                return volumeThreshold;
            }

            public void setVolumeThreshold(int volumeThreshold) {
                this.volumeThreshold = volumeThreshold;
            }

            public int getTestingTime() {
                return testingTime;
            }

            public void setTestingTime(int testingTime) {
                this.testingTime = testingTime;
            }
        }

        /**
         * One item of the auditionQuestion list; its four answer lists are null, not empty, when
         * their keys are missing.
         */
        public static class AuditionQuestionBean implements Serializable{
            private String questionTtsUrl;
            private String questionName;
            /**
             * A String here, unlike the int repeatNum in QuestionListBean, so a JSON number such
             * as 2 still parses and reads back as the text 2.
             */
            private String repeatNum;
            /**
             * Each answer list has a partner ending in Py; nothing in this class keeps a pair at
             * the same length or order, so any index match depends on the JSON.
             */
            private List<String> sureAnswers;
            private List<String> noAnswers;
            private List<String> sureAnswersPy;
            private List<String> noAnswersPy;

            public String getQuestionTtsUrl() {
                return questionTtsUrl;
            }

            public void setQuestionTtsUrl(String questionTtsUrl) {
                this.questionTtsUrl = questionTtsUrl;
            }

            public String getQuestionName() {
                return questionName;
            }

            public void setQuestionName(String questionName) {
                this.questionName = questionName;
            }

            public String getRepeatNum() {
                return repeatNum;
            }

            public void setRepeatNum(String repeatNum) {
                this.repeatNum = repeatNum;
            }

            public List<String> getSureAnswers() {
                return sureAnswers;
            }

            public void setSureAnswers(List<String> sureAnswers) {
                this.sureAnswers = sureAnswers;
            }

            public List<String> getNoAnswers() {
                return noAnswers;
            }

            public void setNoAnswers(List<String> noAnswers) {
                this.noAnswers = noAnswers;
            }

            public List<String> getSureAnswersPy() {
                return sureAnswersPy;
            }

            public void setSureAnswersPy(List<String> sureAnswersPy) {
                this.sureAnswersPy = sureAnswersPy;
            }

            public List<String> getNoAnswersPy() {
                return noAnswersPy;
            }

            public void setNoAnswersPy(List<String> noAnswersPy) {
                this.noAnswersPy = noAnswersPy;
            }

            @Override
            public String toString() {
                return "AuditionQuestionBean{" +
                        "questionTtsUrl='" + questionTtsUrl + '\'' +
                        ", questionName='" + questionName + '\'' +
                        ", repeatNum='" + repeatNum + '\'' +
                        ", sureAnswers=" + sureAnswers +
                        ", noAnswers=" + noAnswers +
                        ", sureAnswersPy=" + sureAnswersPy +
                        ", noAnswersPy=" + noAnswersPy +
                        '}';
            }
        }

        /**
         * One item of the questionList list; its names differ from AuditionQuestionBean
         * (noSureAnswers against noAnswers, Pinyin against Py), so JSON written for one shape
         * leaves those lists null in the other.
         */
        public static class QuestionListBean implements Serializable{
            private int questionId;
            private String questionName;
            /**
             * Kept as a raw string; nothing here checks its format.
             */
            private String questionNameColor;
            private String questionTtsUrl;
            /**
             * Parsed as an int; a JSON string such as "2" is accepted too, but non-numeric text
             * fails the parse.
             */
            private int repeatNum;
            private List<String> sureAnswerPinyin;
            private List<String> noSureAnswerPinyin;
            private List<String> sureAnswers;
            private List<String> noSureAnswers;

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

            public String getQuestionNameColor() {
                return questionNameColor;
            }

            public void setQuestionNameColor(String questionNameColor) {
                this.questionNameColor = questionNameColor;
            }

            public String getQuestionTtsUrl() {
                return questionTtsUrl;
            }

            public void setQuestionTtsUrl(String questionTtsUrl) {
                this.questionTtsUrl = questionTtsUrl;
            }

            public List<String> getSureAnswerPinyin() {
                return sureAnswerPinyin;
            }

            public void setSureAnswerPinyin(List<String> sureAnswerPinyin) {
                this.sureAnswerPinyin = sureAnswerPinyin;
            }

            public List<String> getNoSureAnswerPinyin() {
                return noSureAnswerPinyin;
            }

            public void setNoSureAnswerPinyin(List<String> noSureAnswerPinyin) {
                this.noSureAnswerPinyin = noSureAnswerPinyin;
            }

            public int getRepeatNum() {
                return repeatNum;
            }

            public void setRepeatNum(int repeatNum) {
                this.repeatNum = repeatNum;
            }

            public List<String> getSureAnswers() {
                return sureAnswers;
            }

            public void setSureAnswers(List<String> sureAnswers) {
                this.sureAnswers = sureAnswers;
            }

            public List<String> getNoSureAnswers() {
                return noSureAnswers;
            }

            public void setNoSureAnswers(List<String> noSureAnswers) {
                this.noSureAnswers = noSureAnswers;
            }

            /**
             * Prints repeatNum after the two pinyin lists rather than in declared order; list
             * fields print their elements' strings.
             */
            @Override
            public String toString() {
                return "QuestionListBean{" +
                        "questionId=" + questionId +
                        ", questionName='" + questionName + '\'' +
                        ", questionNameColor='" + questionNameColor + '\'' +
                        ", questionTtsUrl='" + questionTtsUrl + '\'' +
                        ", sureAnswerPinyin=" + sureAnswerPinyin +
                        ", noSureAnswerPinyin=" + noSureAnswerPinyin +
                        ", repeatNum=" + repeatNum +
                        ", sureAnswers=" + sureAnswers +
                        ", noSureAnswers=" + noSureAnswers +
                        '}';
            }
        }
    }
}
