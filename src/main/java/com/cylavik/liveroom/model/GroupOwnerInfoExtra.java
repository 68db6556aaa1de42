/*
 * Holds a group owner's extra details as public string fields, null until set.
 */
package com.cylavik.liveroom.model;

public class GroupOwnerInfoExtra {

    public String anchor;

    public String weChat;

    public String qr_code_type;

    public String weChatCode;

    public String remark;

    public String strategy;

    public String live_city_id;

    public String city_id;
}
