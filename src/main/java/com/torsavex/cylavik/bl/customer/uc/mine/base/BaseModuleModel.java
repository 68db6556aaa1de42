/*
 * Menu module entry: order sorts it, type plus order identify it when merging, name targets
 * refreshes, and data holds its raw JSON.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.base;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class BaseModuleModel implements Serializable {

    @JSONField(name = "order")
    public int order;

    @JSONField(name = "type")
    public String type;

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "data")
    public JSONObject data;
}
