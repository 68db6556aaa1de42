/*
 * Holds a feedback form described by fastjson field names: whether to show the popup, its title,
 * its button text and the question list. QuestionModel carries each question's type, text limit
 * and answers. Its starList has no JSON annotation and is filled by getStartList for the rating
 * row. SaveFeedbackModel groups answers under a roomId, and each SubmitQuestionModel keys a score
 * and content by questionId.
 */
package com.torsavex.cylavik.bl.content.rtc.feedback.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FeedBackModel implements Serializable {
    @JSONField(name = "showPop")
    public boolean showPop;
    @JSONField(name = "popTitle")
    public String popTitle;
    @JSONField(name = "buttonText")
    public String buttonText;
    @JSONField(name = "questionList")
    public List<QuestionModel> questionList;

    public static class QuestionModel implements Serializable {
        @JSONField(name = "questionId")
        public int questionId;//题目 ID
        @JSONField(name = "questionType")
        public int questionType;//题目 类型
        @JSONField(name = "questionDesc")
        public String questionDesc;//题目 描述
        @JSONField(name = "isRequired")
        public boolean isRequired;//题目是否 必填
        @JSONField(name = "textLimit")
        public int textLimit;//输入限制长度
        @JSONField(name = "score")
        public int score;//分数

        /**
         * The field is final, so the star adapter and later binds share this same list object;
         * getStartList clears it rather than replacing it.
         */
        public final List<ScoreModel> starList = new ArrayList<>();

        @JSONField(name = "content")
        public String content;//内容

        /**
         * Always leaves exactly five new unselected stars with score 0, dropping any earlier
         * selection held in this list.
         */
        public List<ScoreModel> getStartList() {
            starList.clear();
            for (int i = 0; i < 5; i++) {
                ScoreModel model = new ScoreModel();
                starList.add(model);
            }
            return starList;
        }
    }

    public static class ScoreModel implements Serializable {
        public boolean selected;//评分是否选中
        /**
         * Set to the star's 1-based position when any star in the row is clicked.
         */
        public int score;//评分
    }

    public static class SaveFeedbackModel implements Serializable {
        public String roomId;
        public List<SubmitQuestionModel> feedbackList;
    }

    public static class SubmitQuestionModel implements Serializable {
        @JSONField(name = "questionId")
        public int questionId;//题目 ID
        @JSONField(name = "content")
        public String content;//内容
        @JSONField(name = "score")
        public int score;//分数
    }
}
