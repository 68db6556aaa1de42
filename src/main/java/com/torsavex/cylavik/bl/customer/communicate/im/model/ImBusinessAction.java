/*
 * Action entry with display text and an action type string. The JSON key ext is parsed into a
 * BusinessModel and held as extra.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ImBusinessAction implements Serializable {

    @JSONField(name = "text")
    public String text;

    @JSONField(name = "actionType")
    public String actionType;

    /**
     * 在线卖家弹窗
     */
    @JSONField(name = "ext")
    public BusinessModel extra;

}
