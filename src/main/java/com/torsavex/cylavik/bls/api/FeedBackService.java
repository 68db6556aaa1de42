/*
 * Declares the contract for loading, submitting and closing feedback questionnaires, plus their
 * fastjson models. A response nests as FeedBackData.result, a FeedBackModel holding FeedBackItem
 * entries, each with an insert index, a box id and a QuestionModel list. A QuestionDetailModel
 * offers scored options and an UnsatisfiedModel follow-up question. FeedBackShowModel records, per
 * question, the times it was shown and whether it was closed or submitted.
 */
package com.torsavex.cylavik.bls.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.common.base.Service;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface FeedBackService extends Service {
    /**
     * Same text as the JSON name of FeedBackModel.buyListFeedback.
     */
    String REQUEST_KEY_BUY_LIST_FEEDBACK = "buy_list_feedback";
    String SCENE_LIST_PAGE_LOAD = "feed_feedback";
    String SCENE_LIST_RECOMMEND_SEEN = "recommendation_feedback";
    String SCENE_LIST_ADVISER_CARD_SEEN = "sales_feedback";


    void loadFeedBack(String key);

    void submitFeedback(Map<String, String> params, boolean hasSubmit, int id);

    void close(int id);

    String getFeedBackKey();

    int getQuestionIndex(String id);

    FeedBackModel.QuestionModel getQuestionModel(String id);

    class FeedBackData implements Serializable {
        @JSONField(name = "result")
        public FeedBackModel result;
        /**
         * Values for UnsatisfiedModel.type: a single choice or multiple choices.
         */
        public static final String TYPE_RADIO = "radio";
        public static final String TYPE_CHECKBOX = "checkbox";
    }

    class FeedBackModel implements Serializable {

        @JSONField(name = "buy_list_feedback")
        public List<FeedBackItem> buyListFeedback;

        public static class FeedBackItem implements Serializable {

            @JSONField(name = "insetBoxIndex")
            public int insetBoxIndex;

            @JSONField(name = "insetBoxId")
            public String insetBoxId;

            @JSONField(name = "questionList")
            public List<QuestionModel> questionList;
        }

        public static class QuestionModel implements Serializable {

            @JSONField(name = "question")
            public QuestionDetailModel questionDetailModel;

            /**
             * Has no JSONField name, so fastjson binds it only under its Java name mtiModule.
             */
            public String mtiModule;
        }

        public static class QuestionDetailModel implements Serializable {
            @JSONField(name = "id")
            public int id;

            @JSONField(name = "question")
            public String question;

            @JSONField(name = "scoring")
            public List<ScoreModel> scoreModelList;

            @JSONField(name = "unsatisfied")
            public UnsatisfiedModel unsatisfiedModel;

            /**
             * Not annotated, so it is bound only under its Java name; it marks the first-level
             * submission state of the question.
             */
            public boolean firstLevelSubmit;
        }

        public static class UnsatisfiedModel implements Serializable {
            @JSONField(name = "id")
            public int id;

            /**
             * Falls back to the TYPE_RADIO text when the payload has no type.
             */
            @JSONField(name = "type")
            public String type = "radio";

            @JSONField(name = "question")
            public String question;

            @JSONField(name = "ulabel")
            public List<String> labels;

            @JSONField(name = "score")
            public List<Integer> score;

            @JSONField(name = "submitText")
            public String submitText;

            /**
             * Not annotated; it holds label texts together with a checked flag for each.
             */
            public List<UlabelModel> ulabelModel;
        }

        public static class ScoreModel implements Serializable {
            @JSONField(name = "score")
            public int score;

            @JSONField(name = "label")
            public String label;

            @JSONField(name = "activeIcon")
            public String activeIcon;

            @JSONField(name = "icon")
            public String icon;

            /**
             * Selection state of this score option, with no JSON name of its own.
             */
            public boolean isChecked;
        }

        public static class UlabelModel implements Serializable {
            public String text;
            public boolean isChecked;
        }
    }

    class FeedBackShowModel implements Serializable {
        public int questionId;
        public List<Long> showTimeList;
        public boolean isClickClose;
        public boolean isSubmit;

        /**
         * Stores the given list reference itself, so later changes to that list show through
         * showTimeList.
         */
        public FeedBackShowModel(int id, List<Long> times, boolean isClose, boolean submit) {
            questionId = id;
            showTimeList = times;
            isClickClose = isClose;
            isSubmit = submit;
        }

    }
}
