/*
 * Server-driven popup config in which popType picks the layout from the POP_TYPE constants, and
 * type 3 adds a gif and a question list. getChoosedQuestion, getChoosedAnswers and
 * getChoosedAnswerContent read the isQuestionChoosed and isAnswernChoosed flags on the
 * ConfirmQuestionModel and ConfirmAnswerModel items back as strings. getGifShowTime turns
 * confirmGifShowSeconds into milliseconds. Each string getter returns "" rather than null when
 * nothing matches.
 */
package com.torsavex.cylavik.bl.content.rtc.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.utils.EmptyUtil;

import java.util.Iterator;
import java.util.List;

/**
 * RtcConfirmPopModel
 *
 */
public class RtcConfirmPopModel {


    //弹窗标题
    @JSONField(name = "title")
    public String title;

    //弹窗内容
    @JSONField(name = "desc")
    public String desc;

    //确定按钮标题
    @JSONField(name = "successButton")
    public String successButton;

    //弹窗类型：
    //1：确认弹窗（只有确认按钮）
    //2：Alert提示框（确认、取消按钮）
    //3:比较有趣图+灰色右下角跳过(点击为100%成功，原地消失）；
    //4:跳转连麦向客户端
    @JSONField(name = "popType")
    public String popType;

    //点击确定后按钮跳转url
    @JSONField(name ="successButtonAction")
    public String successButtonAction;

    //类型为3，跳转离开间曝光SA埋点：
    @JSONField(name = "trackingInfo")
    public Object trackingInfo;

    //跳过按钮标题
    @JSONField(name = "cancelButton")
    public String cancelButton;

    //执行的Action ：1：直接结束，
    @JSONField(name = "cancelAction")
    public String cancelAction;

    //跳过按钮SA埋点
    @JSONField(name = "cancelTrackingInfo")
    public Object cancelTrackingInfo;


    /**
     * popType is a String, so compare it against these constants with equals.
     */
    public static final String POP_TYPE_NONE = "-1";
    public static final String POP_TYPE_CONFIRM = "1";
    public static final String POP_TYPE_ALERT = "2";
    public static final String POP_TYPE_QUESTION = "3";
    //跳转连麦向客户端
    public static final String POP_TYPE_LINK = "4";

    //类型为3，展示gif大小+右下角跳过展示时间
    @JSONField(name = "confirmGifHeight")
    public int confirmGifHeight;

    @JSONField(name = "confirmGifWidth")
    public int confirmGifWidth;

    @JSONField(name = "confirmGifShowSeconds")
    public int confirmGifShowSeconds;

    //提交支持类型为3
    @JSONField(name = "submitTrackingInfo")
    public Object submitTrackingInfo;

    //类型为3，问题及回答列表
    @JSONField(name = "descSubmitList")
    public List<ConfirmQuestionModel> questionList;

    //gif地址
    @JSONField(name = "confirmGif")
    public String confirmGif;

    //时间未点击
    @JSONField(name = "nextAction")
    public String nextAction;

    // 完全退出
    @JSONField(name = "quitButton")
    public String quitButton;

    // 跳转链接
    @JSONField(name = "linkUrl")
    public String linkUrl;

    @JSONField(name = "nextButton")
    public String nextButton;

    @JSONField(name = "commentMessage")
    public String commentMessage;

    /**
     * 获取曝光选择的回答的id
     * @return
     */
    public String getChoosedAnswers() {
        if (EmptyUtil.isEmpty(questionList)) {
            return "";
        }
        // Only chosen questions count. The first chosen question whose answers give at least one
        // chosen id decides the result. A chosen question that has answers but none chosen is
        // passed over, while one with an empty answer list ends the search with "".
        for(ConfirmQuestionModel questionModel : questionList) {
            if (questionModel.isQuestionChoosed) {
                if(EmptyUtil.isEmpty(questionModel.answers)){
                    return "";
                }
                StringBuilder builder = new StringBuilder();
                for(int i = 0;i < questionModel.answers.size();i ++) {
                    ConfirmAnswerModel answerModel = questionModel.answers.get(i);
                    if (answerModel.isAnswernChoosed) {
                        builder.append(questionModel.answers.get(i).id).append(",");
                    }
                }
                // Trims the trailing comma: chosen ids 5 and 8 build "5,8," and return "5,8".
                if (builder.length() > 0) {
                    return builder.substring(0,builder.length() - 1);
                }
            }
        }
        return "";
    }

    /**
     * 获取曝光选择的问题的id
     * @return
     */
    public String getChoosedQuestion() {
        if (EmptyUtil.isEmpty(questionList)) {
            return "";
        }
        // Returns the id of the first chosen question only, so id 12 gives "12"; any later chosen
        // question is ignored.
        for(ConfirmQuestionModel questionModel : questionList) {
            if (questionModel.isQuestionChoosed) {
                return String.valueOf(questionModel.id);
            }
        }
        return "";
    }

    /**
     * 获取曝光选择的回答的内容
     * @return
     */
    public String getChoosedAnswerContent() {
        if (EmptyUtil.isEmpty(questionList)) {
            return "";
        }
        String content = "";
        try {
            Iterator<ConfirmQuestionModel> iterator = questionList.iterator();
            // Unlike getChoosedAnswers, this walks every chosen question, so the last chosen
            // answer with hasContent and a non-empty inputText wins. A chosen question with an
            // empty answer list returns "" at once and drops any text already found.
            while (iterator.hasNext()) {
                ConfirmQuestionModel questionModel = iterator.next();
                if (questionModel.isQuestionChoosed) {
                    if(EmptyUtil.isEmpty(questionModel.answers)){
                        return "";
                    }
                    for(int i = 0;i < questionModel.answers.size();i ++) {
                        ConfirmAnswerModel answerModel = questionModel.answers.get(i);
                        if (answerModel.isAnswernChoosed && answerModel.hasContent
                                && !TextUtils.isEmpty(answerModel.inputText)) {
                            content = answerModel.inputText;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while walking the lists is printed, and the text found so far is
            // returned.
            e.printStackTrace();
        }
         return content;
    }


    public int getGifShowTime() {
        // Positive seconds become milliseconds, so 4 gives 4000; 0 or a negative value, including
        // an absent key, falls back to 3000.
        if (confirmGifShowSeconds > 0 ) {
            return confirmGifShowSeconds * 1000;
        }
        return 3000;
    }
}
