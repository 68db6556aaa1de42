/*
 * Holds fastjson-mapped button data (two position strings, a message and an image URL) plus a
 * fixed button label constant.
 */
package com.oblalor.android.network.model.vr;

import com.alibaba.fastjson.annotation.JSONField;

public class VrImButtonModel {
    public static final String BTN_TEXT = "在线咨询";

    @JSONField(name = "posInterior")
    public String mPosInternal;

    @JSONField(name = "posExterior")
    public String mPosExport;

    // 提示语
    @JSONField(name = "msg")
    public String mMessage;

    // 头像
    @JSONField(name = "img")
    public String mImage;
}
