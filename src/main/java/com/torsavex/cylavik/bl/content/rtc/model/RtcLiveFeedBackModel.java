/*
 * Models the exit feedback popup. The server sends showPopFlag, the button and title texts and
 * questionList, where each QuestionModel carries either a list of icon options with scores or a
 * score model whose ScoreDescModel entries hold the selectable scores. The selected flags carry no
 * JSONField annotation. Answers are packed into a SaveFeedbackModel of roomId plus one
 * SubmitQuestionModel per question, each holding a ScoreDescModel as its value.
 */
package com.torsavex.cylavik.bl.content.rtc.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 评价主播信息 请求参数类
 *
 */
public class RtcLiveFeedBackModel implements Serializable {

    /**
     * "showPopFlag": true,//是否显示评价弹窗，如果为true，说明没有评价过，显示评价弹窗，如果为false不显示
     * "buttonText": "直接退出", //左边按钮文字
     * "buttonExit": 0, //左边按钮是否退出直播间，1表示直接退出，0表示不退出
     * "popTitle": "退出房间",//弹窗标题，当showPopFlag:true时，该字段不为空
     * "popMsg": "想要退出直播间",  //弹窗副标题，当showPopFlag:true时，该字段不为空
     * "questionList":{}  //问答列表，showPopFlag:true时不为空
     */
    //是否显示评价弹窗，如果为true，说明没有评价过，显示评价弹窗，如果为false不显示
    @JSONField(name = "showPopFlag")
    public boolean showPopFlag;

    //左边按钮文字
    @JSONField(name = "buttonText")
    public String buttonText;

    //左边按钮是否退出直播间，1表示直接退出，0表示不退出
    @JSONField(name = "buttonExit")
    public int buttonExit;

    //弹窗标题，当showPopFlag:true时，该字段不为空
    @JSONField(name = "popTitle")
    public String popTitle;

    //弹窗副标题，当showPopFlag:true时，该字段不为空
    @JSONField(name = "popMsg")
    public String popMsg;

    //问答列表，showPopFlag:true时不为空
    @JSONField(name = "questionList")
    public List<QuestionModel> questionList;

    /**
     * One icon option of a question, with selected and unselected icon urls, a score and a label.
     */
    public static class QuestionImageValueModel implements Serializable {
        //选中态图标
        @JSONField(name = "selectIcon")
        public String selectIcon;
        //未选中图标
        @JSONField(name = "unselectIcon")
        public String unselectIcon;
        //分数
        @JSONField(name = "score")
        public int score;
        //描述
        @JSONField(name = "name")
        public String name;

        /**
         * Not annotated, so fastjson maps it by its own name; it defaults to false when the
         * payload omits it.
         */
        public boolean selected;
    }

    /**
     * Score-style question body: an icon pair, a title above the icons and the list of score
     * choices shown below them.
     */
    public static class QuestionScoreValueModel implements Serializable {
        //选中态图标
        @JSONField(name = "selectIcon")
        public String selectIcon;
        //未选中图标
        @JSONField(name = "unselectIcon")
        public String unselectIcon;
        //图标上面的文字
        @JSONField(name = "name")
        public String name;
        //图标下面的描述文字
        @JSONField(name = "scoreDesc")
        public List<ScoreDescModel> scoreDescModel;

    }

    /**
     * A single score choice; the same type is used for SubmitQuestionModel.questionValue, so a
     * chosen entry's score and name fit the submission directly.
     */
    public static class ScoreDescModel implements Serializable {
        @JSONField(name = "score")
        public int score;

        @JSONField(name = "name")
        public String name;

        public boolean selected;
    }

    /**
     * Both option holders are plain references, and nothing here ensures that either one is
     * present.
     */
    public static class QuestionModel implements Serializable {
        //问题类型：
        @JSONField(name = "questionType")
        public int questionType;
        //是否必填：true表示必填，false表示非必填
        @JSONField(name = "isRequired")
        public boolean isRequired;
        //问题标题
        @JSONField(name = "questionTitle")
        public String questionTitle;
        //问题ID
        @JSONField(name = "questionId")
        public int questionId;

        //图标数列表
        @JSONField(name = "questionValueList")
        public List<QuestionImageValueModel> questionImageValueModels;

        //评分列表
        @JSONField(name = "questionValue")
        public QuestionScoreValueModel questionScoreValueModel;

    }

    /**
     * 保存反馈信息
     */
    public static class SaveFeedbackModel implements Serializable {
        /**
         * Unannotated, so it is serialized under the Java names roomId and questionValueList.
         */
        public String roomId;
        public List<SubmitQuestionModel> questionValueList;
    }

    public static class SubmitQuestionModel implements Serializable {
        //问题ID
        @JSONField(name = "questionId")
        public int questionId;
        //问题类型
        @JSONField(name = "questionType")
        public int questionType;
        //选中的分数
        @JSONField(name = "questionValue")
        public ScoreDescModel questionValue;
    }


}
