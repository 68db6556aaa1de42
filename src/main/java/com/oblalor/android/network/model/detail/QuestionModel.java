/*
 * Maps the question suggestion area, a list of questions that each have a text and a position
 * string.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

// 问题建议区域对象
public class QuestionModel {
    // 买车问题
    @JSONField(name = "questions")
    public List<QuestionItemModel> mQuestions;

    public static class QuestionItemModel {
        @JSONField(name = "text")
        public String mText;

        @JSONField(name = "pos")
        public String mPos;
    }
}
