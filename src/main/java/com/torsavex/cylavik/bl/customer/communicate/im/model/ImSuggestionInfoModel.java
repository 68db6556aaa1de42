/*
 * Suggestion list: the JSON items become ImSuggestionItem entries, each an int id with question
 * text.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ImSuggestionInfoModel {

    @JSONField(name = "items")
    public List<ImSuggestionItem> imSuggestionItems;

    public static class ImSuggestionItem {

        public int id;

        public String question;
    }
}
