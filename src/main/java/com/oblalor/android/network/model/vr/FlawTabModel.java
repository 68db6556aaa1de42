/*
 * Holds a fastjson-mapped tab set: one total-count tab from "allFlawTab" plus the remaining tabs
 * from "flawTabList".
 */
package com.oblalor.android.network.model.vr;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class FlawTabModel {

    // 总瑕疵数 标签选项模型
    @JSONField(name = "allFlawTab")
    public ItemFlawTabModel totalFlawTabModel;

    // 其它标签选项
    @JSONField(name = "flawTabList")
    public List<ItemFlawTabModel> flawTabs;

}
