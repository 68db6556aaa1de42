/*
 * Gson-mapped tree for the recording initialisation payload: AQRecordInitmodel wraps a DataBean,
 * which groups extra settings (ExtBean), numbered text entries (TextBean), environment values
 * (EnvBean) and two differently shaped question lists. Gson matches JSON keys to field names, or
 * to the @SerializedName value where one is given. Missing numbers stay 0 and missing objects or
 * lists stay null, so readers must null-check before drilling down. Every class in the tree
 * implements Serializable so a parsed instance can be passed on through Java serialization, which
 * also needs the runtime List implementations to be serializable.
 */
package com.torsavex.awesome.finance.aqvideo2.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * description: 录制初始化配置model
 * <p>
 */

public class AQRecordInitmodel extends BaseApiModel implements Serializable {

    /**
     * Read from the JSON key data; it stays null when the payload has no data object, so callers
     * of getData must check it before reaching into nested beans.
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
        return "AQRecordInitmodel{" + "data=" + data + '}';
    }

    public static class DataBean implements Serializable {

        /**
         * The three single objects below stay null when their keys are absent, independently of
         * one another.
         */
        private ExtBean ext;
        private TextBean text;
        private EnvBean env;
        /**
         * The two question lists have different element types and JSON keys: auditionQuestion uses
         * AuditionQuestionBean with a String repeat count, questionList uses QuestionListBean with
         * an int one.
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

        @Override
        public String toString() {
            // ExtBean, TextBean and EnvBean define no toString, so ext, text and env print in the
            // default class-name-and-hash form; only the two lists show their contents, through
            // List.toString and each element's own override.
            return "DataBean{" + "ext=" + ext + ", text=" + text + ", env=" + env + "," + " auditionQuestion=" + auditionQuestion + ", questionList=" + questionList + '}';
        }

        /**
         * Extra settings: two text-and-url entries, a string under noAnswersReg and three int
         * values; an absent int stays 0, so a 0 here cannot be told apart from a missing key.
         */
        public static class ExtBean implements Serializable {

            private TextUrlBean repeatAnswer;
            private String noAnswersReg;
            private TextUrlBean longTimeNoAnswer;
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
             * Text-plus-url pair used for both repeatAnswer and longTimeNoAnswer; TextBean._7Bean
             * has the same shape but is a separate class, so values of one cannot be assigned to
             * the other.
             */
            public static class TextUrlBean implements Serializable {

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

        public static class TextBean implements Serializable {

            @SerializedName(value = "0")
            private String _$0;
            @SerializedName(value = "1")
            private String _$1;
            @SerializedName(value = "2")
            private String _$2;
            @SerializedName(value = "3")
            private String _$3;
            @SerializedName(value = "4")
            private String _$4;
            @SerializedName(value = "5")
            private String _$5;
            @SerializedName(value = "6")
            private String _$6;
            /**
             * Key 7 is the only entry read as an object rather than a string; if the JSON sends a
             * plain string under 7, Gson aborts the whole parse with a JsonSyntaxException instead
             * of storing it.
             */
            @SerializedName(value = "7")
            private _7Bean _$7;
            @SerializedName(value = "8")
            private String _$8;
            @SerializedName(value = "9")
            private String _$9;
            @SerializedName(value = "10")
            private String _$10;

            /**
             * Accessor names repeat the field names including the $ sign, so get_$0 returns the
             * value parsed from key 0 and get_$10 the one from key 10.
             */
            public String get_$0() {
                return _$0;
            }

            public void set_$0(String _$0) {
                this._$0 = _$0;
            }

            public String get_$1() {
                return _$1;
            }

            public void set_$1(String _$1) {
                this._$1 = _$1;
            }

            public String get_$2() {
                return _$2;
            }

            public void set_$2(String _$2) {
                this._$2 = _$2;
            }

            public String get_$3() {
                return _$3;
            }

            public void set_$3(String _$3) {
                this._$3 = _$3;
            }

            public String get_$4() {
                return _$4;
            }

            public void set_$4(String _$4) {
                this._$4 = _$4;
            }

            public String get_$5() {
                return _$5;
            }

            public void set_$5(String _$5) {
                this._$5 = _$5;
            }

            public String get_$6() {
                return _$6;
            }

            public void set_$6(String _$6) {
                this._$6 = _$6;
            }

            public _7Bean get_$7() {
                return _$7;
            }

            public void set_$7(_7Bean _$7) {
                this._$7 = _$7;
            }

            public String get_$8() {
                return _$8;
            }

            public void set_$8(String _$8) {
                this._$8 = _$8;
            }

            public String get_$9() {
                return _$9;
            }

            public void set_$9(String _$9) {
                this._$9 = _$9;
            }

            public String get_$10() {
                return _$10;
            }

            public void set_$10(String _$10) {
                this._$10 = _$10;
            }

            /**
             * Object stored under key 7, carrying the same text and url pair as
             * ExtBean.TextUrlBean.
             */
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
         * Two ints read from testingTime and volumeThreshold; a missing key leaves 0, and a
         * fractional JSON number such as 1.5 makes Gson fail the parse.
         */
        public static class EnvBean implements Serializable {

            private int testingTime;
            private int volumeThreshold;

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
         * Element of the auditionQuestion list: question name and TTS url, a repeat count kept as
         * text, and four answer lists read from sureAnswers, noAnswers, sureAnswersPy and
         * noAnswersPy.
         */
        public static class AuditionQuestionBean implements Serializable {

            private String questionTtsUrl;
            private String questionName;
            /**
             * repeatNum is a String here but an int in QuestionListBean; Gson accepts a JSON
             * number into this String field, for example 2 becomes "2", so numeric use needs
             * parsing by the caller.
             */
            private String repeatNum;
            /**
             * Each answer list stays null rather than empty when its key is missing, so code that
             * iterates them must guard against null.
             */
            private List<String> sureAnswers;
            private List<String> noAnswers;
            private List<String> sureAnswersPy;

            public List<String> getNoAnswersPy() {
                return noAnswersPy;
            }

            public void setNoAnswersPy(List<String> noAnswersPy) {
                this.noAnswersPy = noAnswersPy;
            }

            /**
             * Declared after its accessors; Gson maps it by name, so its position among the fields
             * has no effect on parsing.
             */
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

            @Override
            public String toString() {
                // Prints every field, wrapping string fields in single quotes and showing lists
                // through List.toString.
                return "AuditionQuestionBean{" + "questionTtsUrl='" + questionTtsUrl + '\'' + ", questionName='" + questionName + '\'' + ", repeatNum='" + repeatNum + '\'' + ", sureAnswers=" + sureAnswers
                        + ", noAnswers=" + noAnswers + ", sureAnswersPy=" + sureAnswersPy + ", noAnswersPy=" + noAnswersPy + '}';
            }
        }

        /**
         * Element of the questionList list; unlike AuditionQuestionBean it adds questionId and
         * questionNameColor, stores repeatNum as int, and reads answers from sureAnswers,
         * noSureAnswers, sureAnswerPinyin and noSureAnswerPinyin.
         */
        public static class QuestionListBean implements Serializable {

            private int questionId;
            private String questionName;
            private String questionNameColor;
            private String questionTtsUrl;
            /**
             * Gson coerces a quoted numeric JSON value such as "2" into this int field, while a
             * non-numeric string fails the parse; an absent key leaves 0.
             */
            private int repeatNum;
            /**
             * As in AuditionQuestionBean, any of these four lists is null when its key is absent.
             */
            private List<String> sureAnswers;
            private List<String> noSureAnswers;
            private List<String> sureAnswerPinyin;
            private List<String> noSureAnswerPinyin;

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

            @Override
            public String toString() {
                // Output order differs from declaration order: the two pinyin lists print before
                // repeatNum and sureAnswers.
                return "QuestionListBean{" + "questionId=" + questionId + ", questionName='" + questionName + '\'' + ", questionNameColor='" + questionNameColor + '\'' + ", questionTtsUrl='" + questionTtsUrl
                        + '\'' + ", sureAnswerPinyin=" + sureAnswerPinyin + ", noSureAnswerPinyin=" + noSureAnswerPinyin + ", repeatNum=" + repeatNum + ", sureAnswers=" + sureAnswers + ", noSureAnswers="
                        + noSureAnswers + '}';
            }
        }
    }
}
