package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 当前时间戳model
 */

public class CurrentTimeModel {

    //时间戳，秒级别
    @JSONField(name = "current_time")
    public String mCurrentTime;
}
