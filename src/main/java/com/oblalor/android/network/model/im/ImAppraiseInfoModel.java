/*
 * Describes an appraisal prompt read by fastjson: a title, the current score, button text from the
 * commit key, and a list of score levels that each carry their own tags.
 */
package com.oblalor.android.network.model.im;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ImAppraiseInfoModel {

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "score")
    public int score;

    @JSONField(name = "commit")
    public String btnText;

    @JSONField(name = "score_tags")
    public List<ImAppraiseLevelModel> allScoreTags;

    @JSONField(name = "ctx")
    public String ctx;
}
