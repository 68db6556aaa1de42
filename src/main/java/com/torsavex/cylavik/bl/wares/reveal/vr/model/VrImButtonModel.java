/*
 * Data for the consult button in the VR view, parsed by fastjson. BTN_TEXT is a fixed label, and
 * both position fields arrive as strings.
 */
package com.torsavex.cylavik.bl.wares.reveal.vr.model;

import com.alibaba.fastjson.annotation.JSONField;

public class VrImButtonModel {

    public static final String BTN_TEXT = "在线咨询";

    @JSONField(name = "posInterior")
    public String mPosInternal;

    @JSONField(name = "posExterior")
    public String mPosExport;

    @JSONField(name = "msg")
    public String mMessage;       // 在线咨询按钮需要发送的消息

    @JSONField(name = "img")
    public String mImage;          //在线咨询按钮的图片,url
}
