/*
 * Parses an allFilter entry and a list of marketing tag values, both as
 * NewMarketingTagModel.NewMarketingTagValue; each stays null when its key is absent.
 */
package com.cylavik.buy.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class NewListMarketingOptionsModel {

    @JSONField(name = "allFilter")
    public NewMarketingTagModel.NewMarketingTagValue allFilterModel;

    @JSONField(name = "list")
    public List<NewMarketingTagModel.NewMarketingTagValue> marketingTagValues;
}
