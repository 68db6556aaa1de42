/*
 * fastjson target for the flaw tabs: the per-tab entries from flawTabList plus one overall entry
 * from allFlawTab.
 */
package com.torsavex.cylavik.bl.wares.reveal.vr.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class FlawTabModel {

    @JSONField(name = "flawTabList")
    public List<ItemFlawTabModel> flawTabs;

    @JSONField(name = "allFlawTab")
    public ItemFlawTabModel totalFlawTabModel;
}
