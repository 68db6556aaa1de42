/*
 * Maps a suggestion tag's url, type and text. recommendId and recommendExper have no JSON rename
 * and default to null.
 */
package com.oblalor.android.network.model.list;

import com.alibaba.fastjson.annotation.JSONField;

public class SuggestionTagModel {
    @JSONField(name = "url")
    public String url;

    @JSONField(name = "suggestionType")
    public int suggestionType;

    @JSONField(name = "text")
    public String mText;

    public String recommendId;
    public String recommendExper;
}
