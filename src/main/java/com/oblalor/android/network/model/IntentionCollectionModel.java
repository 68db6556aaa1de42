/*
 * Maps an intention survey from JSON: a title and a list of questions, each with its own list of
 * selectable options. Questions and options both store selection as an int, 1 for selected and 0
 * for not. Their isSelect and setSelect methods turn that int into a boolean and back, so the
 * state can be sent back in the same form.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class IntentionCollectionModel {


    private static final String MULTI = "multi";
    private static final String SINGLE = "single";

    @JSONField(name = "title")
    public String mTitle;

    @JSONField(name = "list")
    public List<IntentionCollectionQuestion> intentionCollectionQuestions;

    public static class IntentionCollectionQuestion {
        /**
         * id : conditionCategoryId
         * name : 车况分级
         */

        @JSONField(name = "id")
        public String mId;

        @JSONField(name = "name")
        public String mName;

        @JSONField(name = "select")
        public int mSelect;

        /**
         * selectType : single 单选，其他为多选
         */

        @JSONField(name = "selectType")
        public String mSelectType;


        @JSONField(name = "title")
        public String mQuestionTitle;

        @JSONField(name = "list")
        public List<IntentionCollection> mList;

        public boolean isMultiSelect() {
            // Any value other than exactly "single", including null when the key is missing, is
            // treated as multi-select.
            return !SINGLE.equals(mSelectType);
        }

        public boolean isSelect() {
            // Only 1 counts as selected; any other int reads as not selected.
            return mSelect == 1;
        }

        public void setSelect(boolean isSelect) {
            // Writes 1 or 0, so a value from the server other than these is replaced once this is
            // called.
            mSelect = isSelect ? 1 : 0;
        }

    }

    public static class IntentionCollection {
        @JSONField(name = "id")
        public String mId;

        /**
         * name : 优
         */
        @JSONField(name = "name")
        public String mName;

        @JSONField(name = "select")
        public int mSelect;

        public boolean isSelect() {
            return mSelect == 1;
        }

        public void setSelect(boolean isSelect) {
            // Same 1 or 0 rule as for questions, applied to a single option.
            mSelect = isSelect ? 1 : 0;
        }

    }


}
