/*
 * One score level of an appraisal, with its description and the tag models, reused from
 * AppraiseCardContent, that belong to that level.
 */
package com.oblalor.android.network.model.im;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ImAppraiseLevelModel {

    public boolean selected;

    @JSONField(name = "score")
    public int score;

    @JSONField(name = "desc")
    public String desc;

    @JSONField(name = "tags")
    public List<AppraiseCardContent.ImAppraiseTagModel> tags;
}
