/*
 * Holds an IM appraisal card as fastjson parses it: the outer fields carry card and business
 * identifiers, cardData carries the appraisal state, score, level count and chosen tags, and each
 * tag is a key/value pair. @JSONField maps JSON keys to Java fields with different names, such as
 * submitted to appraised.
 */
package com.oblalor.android.network.model.im;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AppraiseCardContent {

    @JSONField(name = "customCardType")
    public String customCardType;

    @JSONField(name = "cardCode")
    public String cardCode;

    @JSONField(name = "businessId")
    public String businessId;

    @JSONField(name = "businessLineId")
    public String businessLineId;

    @JSONField(name = "appId")
    public String appId;

    @JSONField(name = "cardData")
    public AppraiseCardData cardData;

    public static class ImAppraiseTagModel {

        public boolean selected;

        @JSONField(name = "key")
        public int id;

        @JSONField(name = "value")
        public String content;
    }

    public static class AppraiseCardData {

        @JSONField(name = "submitted")
        public boolean appraised;

        @JSONField(name = "solved")
        public boolean solved;

        /**
         * score and levelCount are ints, so absent keys read as 0.
         */
        @JSONField(name = "score")
        public int score;

        @JSONField(name = "levelCount")
        public int levelCount;

        /**
         * Two titles arrive side by side: title is bound to unAppraisedtitle and submittedTitle to
         * appraisedTitle.
         */
        @JSONField(name = "title")
        public String unAppraisedtitle;

        @JSONField(name = "submittedTitle")
        public String appraisedTitle;

        @JSONField(name = "scoreDesc")
        public String scoreDesc;

        @JSONField(name = "selectedTags")
        public List<ImAppraiseTagModel> selectTags;

        @JSONField(name = "comment")
        public String comment;

        @JSONField(name = "ctx")
        public String ctx;
    }
}
