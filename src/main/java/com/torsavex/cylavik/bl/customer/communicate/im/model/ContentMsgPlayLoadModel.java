/*
 * Payload of a content message action. The JSON key skillId lands in id, and type is an int here,
 * while the enclosing action's type is a String. The dialog name and its parameters are kept as
 * raw strings.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ContentMsgPlayLoadModel implements Serializable {

    @JSONField(name = "skillId")
    public int id;

    @JSONField(name = "type")
    public int type;

    @JSONField(name = "clueId")
    public String clueId;

    @JSONField(name = "content")
    public String content;

    @JSONField(name = "dialogName")
    public String dialogName;

    @JSONField(name = "dialogParams")
    public String dialogParams;
}
