/*
 * Title plus items; list defaults to an immutable empty list, so it is non-null when "desc" is
 * absent but rejects adds.
 */
package com.torsavex.cylavik.bl.content.rtc.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

public class RtcQusItemModel {

    //问题配置标题
    @JSONField(name = "title")
    public String title;

    //问题配置描述
    @JSONField(name = "desc")
    public List<RtcQusDescItemModel> list = Collections.emptyList();
}
