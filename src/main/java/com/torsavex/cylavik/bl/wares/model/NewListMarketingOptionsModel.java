/*
 * Maps the newer marketing options response. Both fields reuse
 * NewMarketingTagModel.NewMarketingTagValue and are null when their keys are absent.
 */
package com.torsavex.cylavik.bl.wares.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class NewListMarketingOptionsModel {

    // 更多筛选，刺激标签的弹框
    @JSONField(name = "allFilter")
    public NewMarketingTagModel.NewMarketingTagValue allFilterModel;

    // 一级刺激标签的数组
    @JSONField(name = "list")
    public List<NewMarketingTagModel.NewMarketingTagValue> marketingTagValues;
}
