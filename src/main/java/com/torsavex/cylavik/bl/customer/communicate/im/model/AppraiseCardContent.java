/*
 * Appraisal card message: businessId and appId sit beside cardData, which holds titles, score,
 * chosen tags, solved flag, comment and a submitted flag. Several fields use names that differ
 * from their JSON keys, so code must use the field names, not the keys.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 评价卡片内容
 */
public class AppraiseCardContent {

    @JSONField(name = "businessId")
    public String businessId;

    @JSONField(name = "appId")
    public String appId;

    @JSONField(name = "cardData")
    public AppraiseCardData cardData;

    /**
     * 评价卡片展示的数据
     */
    public static class AppraiseCardData {

        /**
         * The JSON key title lands in unAppraisedtitle, and submittedTitle lands in
         * appraisedTitle.
         */
        @JSONField(name = "title")
        public String unAppraisedtitle;

        @JSONField(name = "scoreDesc")
        public String scoreDesc;

        @JSONField(name = "score")
        public int score;

        /**
         * Reads the key selectedTags into selectTags. The list stays null when the key is absent.
         */
        @JSONField(name = "selectedTags")
        public List<ImAppraiseTagModel> selectTags;

        @JSONField(name = "solved")
        public boolean solved;

        @JSONField(name = "comment")
        public String comment;

        @JSONField(name = "submittedTitle")
        public String appraisedTitle;

        @JSONField(name = "levelCount")
        public int levelCount;

        /**
         * The JSON key submitted is read into appraised. It defaults to false when the key is
         * absent.
         */
        @JSONField(name = "submitted")
        public boolean appraised;

        @JSONField(name = "ctx")
        public String ctx;
    }

    /**
     * 评价标签数据
     */
    public static class ImAppraiseTagModel {
        /**
         * Each tag's key/value pair becomes id and content.
         */
        @JSONField(name = "key")
        public int id;

        @JSONField(name = "value")
        public String content;

        // 客户端控制是否渲染标签为高亮选中
        public boolean selected;
    }
}
