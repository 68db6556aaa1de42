/*
 * One appraisal score level: its score, a description and a tag list that reuses
 * AppraiseCardContent.ImAppraiseTagModel.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * IM 评价分值等级数据
 */
public class ImAppraiseLevelModel {

    @JSONField(name = "score")
    public int score;

    @JSONField(name = "tags")
    public List<AppraiseCardContent.ImAppraiseTagModel> tags;

    @JSONField(name = "desc")
    public String desc;

    /**
     * Has no JSONField and defaults to false.
     */
    public boolean selected;

}
