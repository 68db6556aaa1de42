package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 检查新车订阅更新Model
 */
public class SubscribeUpdateModel {
    // 是否有新的车型上架
    @JSONField(name = "isNew")
    public boolean mHasSubscribe = false;
}
