/*
 * Wraps the "messageGroup" array. The list starts empty and immutable, so a missing key gives no
 * groups rather than null.
 */
package com.oblalor.android.network.model.msg;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

public class MsgGroupsModel {
    @JSONField(name = "messageGroup")
    public List<MsgItemModel> list = Collections.emptyList();
}
