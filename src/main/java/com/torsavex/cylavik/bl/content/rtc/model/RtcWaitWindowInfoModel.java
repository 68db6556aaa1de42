/*
 * Holds a reservation id and its nodes, read from the JSON key reserveNodeList into statusList.
 */
package com.torsavex.cylavik.bl.content.rtc.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RtcWaitWindowInfoModel {

    @JSONField(name = "reserveId")
    public String reserveId;
    @JSONField(name = "reserveNodeList")
    public List<RtcWaitWindowItemModel> statusList;

}
