/*
 * fastjson model of a list-pick module, read from keys such as "title", "list" and "titleImage".
 * Its addTrackingData copies the module's title, recommendId, qpres and carNum onto each item in
 * the list so that each item can be tracked on its own.
 */
package com.torsavex.cylavik.bls.common.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.utils.EmptyUtil;

import java.util.List;

public class ListPickModel {
    public String recommendId;
    public String qpres;
    public int carNum;

    @JSONField(name = "title")
    public String title;
    @JSONField(name = "pos")
    public int pos;
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "list")
    public List<ListPickItemModel> pickItems;
    @JSONField(name = "titleImage")
    public String titleIcon;

    public void addTrackingData() {
        if (EmptyUtil.b(pickItems)) {
            return;
        }
        for (ListPickItemModel item: pickItems) {
            // Null entries are skipped so that one missing item does not stop the copy for the
            // rest.
            if (item == null) {
                continue;
            }
            // Overwrites whatever the item held, so calling this again after the module fields
            // change refreshes every item.
            item.carNum = carNum;
            item.recommendId = recommendId;
            item.qpres = qpres;
            item.moduleTitle = title;
        }
    }
}
