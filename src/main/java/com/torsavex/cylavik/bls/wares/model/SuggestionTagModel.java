/*
 * Fastjson model for a tag inside a suggestion entry. Its two recommendation fields are not parsed
 * but copied in by SearchCarSuggestionModel.handleRecommedInfo.
 */
package com.torsavex.cylavik.bls.wares.model;

import com.alibaba.fastjson.annotation.JSONField;

public class SuggestionTagModel {

    @JSONField(name = "text")
    public String mText;

    @JSONField(name = "suggestionType")
    public int suggestionType;

    @JSONField(name = "url")
    public String url;
    public String recommendId;
    public String recommendExper;
}
