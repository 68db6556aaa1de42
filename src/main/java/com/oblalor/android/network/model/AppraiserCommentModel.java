/*
 * Holds an inspector's profile, the scores and remark given, and a tag map, as fastjson reads them
 * from JSON. Nested objects and collections have no defaults, so each stays null when its key is
 * absent.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;
import java.util.Map;

/**
 * Describe: 检测师评分评论
 */
public class AppraiserCommentModel {

    /**
     * Filled from the evaluator object; null if the response omits it.
     */
    @JSONField(name = "evaluator")
    public Evaluator mEvaluator;


    /**
     * 检测师信息
     */
    public static class Evaluator {
        //检测师头像
        @JSONField(name = "evaluator_image")
        public String mEvaluatorImage;
        //检测师姓名
        @JSONField(name = "evaluator_name")
        public String mEvaluatorName;
        //评估师工作年限，评估师XXX
        @JSONField(name = "evaluator_jobs")
        public String mEvaluatorJobs;
        //检测师手机号
        @JSONField(name = "evaluator_phone")
        public String mEvaluatorPhone;
    }

    /**
     * Holds three float scores read as numbers, plus the tags picked and the remark.
     */
    @JSONField(name = "comment")
    public Comment mComment;

    /**
     * 评分评论
     */
    public static class Comment {
        //专业度
        @JSONField(name = "comment_major")
        public float mCommentMajor;
        //准时度
        @JSONField(name = "comment_timely")
        public float mCommentTimely;
        //服务态度
        @JSONField(name = "comment_service")
        public float mCommentService;
        @JSONField(name = "tags")
        public List<Tag> mTags;  // 评价标签
        @JSONField(name = "desc")
        public String mDesc;  // 评语

        /**
         * A tag entry whose id and text are both kept as strings.
         */
        public static class Tag {
            @JSONField(name = "id")
            public String mId;

            @JSONField(name = "text")
            public String mText;
        }
    }

    //评价标签
    @JSONField(name = "tags_list")
    public Map<String, String> mTagsList;
}
