/*
 * Parses an is_open switch and a collect_url link for sell-clue collection.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

public class SellClueModel {

    @JSONField(name = "is_open")
    public boolean mOpen;

    @JSONField(name = "collect_url")
    public String mCollectUrl;

}
