/*
 * Pairs a free-form type string with a payload parsed into ContentMsgPlayLoadModel.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 完全自定义 type 和 playload 对象
 */
public class ContentMsgActionModel implements Serializable {

    @JSONField(name = "type")
    public String type;

    @JSONField(name = "payload")
    public ContentMsgPlayLoadModel payload;
}
