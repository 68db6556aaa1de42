/*
 * Maps the clue data for the floating layer: an open flag and a collection URL.
 */
package com.oblalor.android.network.model.sell;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 浮层 车源线索数据
 */
public class SellClueModel {

    /**
     * A primitive boolean, so it stays false when is_open is absent.
     */
    @JSONField(name = "is_open")
    public boolean mOpen;

    @JSONField(name = "collect_url")
    public String mCollectUrl;
}
