/*
 * Declares the feedback contract: a question id is looked up by code, a QuestionModel by id,
 * showings are recorded with markQuestionShown, answers are sent with sendFeedBackResult, and a
 * dialog is closed by its id. The model classes mirror the JSON nesting FeedBackData.result, then
 * FeedBackModel.buyListFeedback, then FeedBackItem.questionList, then QuestionModel.question,
 * which holds a QuestionDetailModel whose scoring list and unsatisfied block carry the answer
 * options. Fields without @JSONField keep their Java names, and FeedBackShowModel records the show
 * times and outcome for one question id.
 */
package com.torsavex.cylavik.mp.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.galaxy.common.base.Service;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * feedback
 */
public interface FeedBackService extends Service {

    /**
     * get feedback questionId
     *
     * @param code 枚举
     * @return 反馈问卷id
     */
    int getQuestionId(String code);

    /**
     * send feedback result
     *
     * @param param               反馈结果
     * @param isClickClose        是否直接关闭反馈弹窗
     * @param questionsModelIndex 反馈问题
     */
    void sendFeedBackResult(Map<String, String> param, boolean isClickClose, int questionsModelIndex);

    /**
     * get question model
     *
     * @param id id
     * @return QuestionModel
     */
    FeedBackModel.QuestionModel getQuestionModel(String id);

    /**
     * mark question time
     *
     * @param feedbackId 获取反馈id
     */
    void markQuestionShown(int feedbackId);


    /**
     * 关闭当前的反馈弹窗
     *
     * @param dialogId 反馈id
     */
    void dismissFeedBack(String dialogId);

    /**
     * feedback data
     */
    class FeedBackData implements Serializable {
        /**
         * feedback result
         */
        @JSONField(name = "result")
        public FeedBackModel result;

        /**
         * feedback type radio
         */
        public static final String TYPE_RADIO = "radio";

        /**
         * feedback type checkbox
         */
        public static final String TYPE_CHECKBOX = "checkbox";
    }

    /**
     * feedback model
     */
    class FeedBackModel implements Serializable {

        @JSONField(name = "buy_list_feedback")
        public List<FeedBackItem> buyListFeedback;

        /**
         * feedback item
         */
        public static class FeedBackItem implements Serializable {

            @JSONField(name = "insetBoxId")
            public String insetBoxId;

            @JSONField(name = "insetBoxIndex")
            public int insetBoxIndex;

            @JSONField(name = "questionList")
            public List<QuestionModel> questionList;
        }

        /**
         * question model
         */
        public static class QuestionModel implements Serializable {
            /**
             * The JSON key question appears at two levels: here it holds the QuestionDetailModel
             * object, while inside QuestionDetailModel the same key holds the question text.
             */
            @JSONField(name = "question")
            public QuestionDetailModel questionDetailModel;

            public String mtiModule;
        }

        /**
         * logic question model
         */
        public static class QuestionDetailModel implements Serializable {
            @JSONField(name = "id")
            public int id;
            @JSONField(name = "question")
            public String question;
            /**
             * JSON scoring feeds scoreModelList and unsatisfied feeds unsatisfiedModel; the Java
             * names differ from the keys, so renaming a key means changing the annotation, not the
             * field.
             */
            @JSONField(name = "scoring")
            public List<ScoreModel> scoreModelList;
            @JSONField(name = "unsatisfied")
            public UnsatisfiedModel unsatisfiedModel;

            /**
             * should show the unsatisfied feedback qusetion, only used locally
             */
            public boolean firstLevelSubmit;
        }

        /**
         * scoring about feedback
         */
        public static class ScoreModel implements Serializable {
            @JSONField(name = "label")
            public String label;
            @JSONField(name = "score")
            public int score;
            @JSONField(name = "icon")
            public String icon;
            @JSONField(name = "activeIcon")
            public String activeIcon;

            /**
             * isChecked has no annotation and no initializer, so every new ScoreModel starts
             * unchecked.
             */
            public boolean isChecked;
        }

        /**
         * show unsatisfied model
         */

        public static class UnsatisfiedModel implements Serializable {
            @JSONField(name = "id")
            public int id;
            /**
             * score here is a list of integers, unlike the single int score in ScoreModel.
             */
            @JSONField(name = "score")
            public List<Integer> score;
            @JSONField(name = "question")
            public String question;
            @JSONField(name = "ulabel")
            public List<String> labels;
            /**
             * Defaults to "radio", the same text as FeedBackData.TYPE_RADIO, so the field keeps
             * that value when the JSON has no type.
             */
            @JSONField(name = "type")
            public String type = "radio";
            @JSONField(name = "submitText")
            public String submitText;

            /**
             * labels holds the ulabel strings as plain text, while ulabelModel, with no
             * annotation, holds UlabelModel entries that pair a text with an isChecked flag.
             */
            public List<UlabelModel> ulabelModel;
        }

        /**
         * unsatisfied labels
         */
        public static class UlabelModel implements Serializable {
            public String text;
            public boolean isChecked;
        }
    }

    /**
     * model about feedback show
     */
    class FeedBackShowModel implements Serializable {
        /**
         * The constructor stores showTimeList as passed, without copying, so later changes to the
         * caller's list are visible through this object and the reverse.
         */
        public FeedBackShowModel(int questionId, List<Long> showTimeList, boolean isClickClose, boolean isSubmit) {
            this.questionId = questionId;
            this.showTimeList = showTimeList;
            this.isClickClose = isClickClose;
            this.isSubmit = isSubmit;
        }

        public boolean isClickClose;

        public boolean isSubmit;

        public int questionId;

        public List<Long> showTimeList;
    }

}
