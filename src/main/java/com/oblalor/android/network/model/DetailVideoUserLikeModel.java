/*
 * Holds the server's answer to whether the user has liked the video, kept as a String, not a
 * boolean.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

public class DetailVideoUserLikeModel {
    /**
     * 用户是否点赞
     */
    @JSONField(name = "isLike")
    public String isLike;
}
