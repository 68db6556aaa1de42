package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 砍价信息返回Model
 */

public class BarginModel implements Serializable {


    /** 砍价状态信息返回 */

    //返回状态码
    @JSONField(name = "type")
    public int mType;

    //状态描述
    @JSONField(name = "msg")
    public String mMsg;

    //均价
    @JSONField(name = "avg_price")
    public String mAvgPrice;

    //提示信息
    @JSONField(name = "tips")
    public String mTips;
}
