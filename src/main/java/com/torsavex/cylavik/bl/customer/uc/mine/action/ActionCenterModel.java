/*
 * A fastjson-mapped payload for the action-center module: a title plus the items under the JSON
 * key "menus". The list starts as an empty list, so a payload with no "menus" key leaves it empty
 * rather than null.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.action;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.cylavik.bl.customer.uc.mine.model.MineItemModel;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class ActionCenterModel implements Serializable {

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "menus")
    public List<MineItemModel> list = Collections.EMPTY_LIST;

}
