/*
 * Holds the like count sent back by the server after a like is added, kept as a String.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

public class DetailVideoUserAddLikeModel {
    /**
     * 点赞的人数
     */
    @JSONField(name = "count")
    public String mCount;
}
