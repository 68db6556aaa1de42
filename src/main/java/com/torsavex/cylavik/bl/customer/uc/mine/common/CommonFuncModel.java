/*
 * Holds the parsed common-functions module: a heading from JSON "title" and entries from "menus",
 * defaulting to an empty list.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.common;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.cylavik.bl.customer.uc.mine.model.MineItemModel;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class CommonFuncModel implements Serializable {
    @JSONField(name = "title")
    public String title;

    @JSONField(name = "menus")
    public List<MineItemModel> list = Collections.EMPTY_LIST;
}
