/*
 * Holds one tag value from "allFilter" and a list of tag values from "list", both typed as
 * NewMarketingTagModel.NewMarketingTagValue.
 */
package com.oblalor.android.network.model.options;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 商品营销新增车型页面筛选项
 */
public class NewListMarketingOptionsModel {

    @JSONField(name = "allFilter")
    public NewMarketingTagModel.NewMarketingTagValue allFilterModel;

    @JSONField(name = "list")
    public List<NewMarketingTagModel.NewMarketingTagValue> marketingTagValues;
}
