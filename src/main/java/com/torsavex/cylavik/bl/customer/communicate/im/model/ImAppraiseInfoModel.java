/*
 * Appraisal layout data: a title, a context string, button text read from the key commit, a score,
 * and score_tags parsed into per-score level entries that each carry their own tags.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * IM 评价样式数据
 */
public class ImAppraiseInfoModel {

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "ctx")
    public String ctx;

    @JSONField(name = "commit")
    public String btnText;

    @JSONField(name = "score")
    public int score;

    @JSONField(name = "score_tags")
    public List<ImAppraiseLevelModel> allScoreTags;
}
