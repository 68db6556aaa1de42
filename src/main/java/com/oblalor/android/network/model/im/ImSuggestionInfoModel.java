/*
 * Holds IM suggestions in two forms: items pairing an int id with question text, and questions as
 * bare strings.
 */
package com.oblalor.android.network.model.im;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ImSuggestionInfoModel {

    @JSONField(name = "items")
    public List<ImSuggestionItem> imSuggestionItems;

    @JSONField(name = "questions")
    public List<String> questions;

    public static class ImSuggestionItem {
        /**
         * An absent id reads as 0.
         */
        public int id;
        public String question;
    }

}
