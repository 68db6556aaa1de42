package com.torsavex.cylavik.bl.content.rtc.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 麦序数据
 */

public class LiveVoiceItemModel implements Serializable {


    //连线用户id
    @JSONField(name = "connId")
    public String connId;

    //连线用户名称
    @JSONField(name = "userName")
    public String userName;

    //连线用户im标识
    @JSONField(name = "imUid")
    public String imUid;

    //主播来源从现有参数中划分如下
    //3=男车源(GZ-AUTHOR)；
    //10=经销商(STORE)；
    //13=女车源(GZ-SALE)；
    //17=销售(CS)
    @JSONField(name = "businessLine")
    public int businessLine;

    // 男主播
    public static final int TYPE_MERCHANT = 10;
    // 女主播
    public static final int TYPE_ANCHOR = 13;


}
