package com.cylavik.message.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

/**
 * 消息盒子数据列表数据
 */
public class MsgGroupsModel {

    /**
     * Starts as an immutable empty list, so a missing group key still iterates safely but must not
     * be added to.
     */
    @JSONField(name = "messageGroup")
    public List<MsgItemModel> list = Collections.EMPTY_LIST;

    /**
     * The unread text of all groups together, shown on the launcher badge.
     */
    @JSONField(name = "markUnreadContent")
    public String unReadContent;

}
