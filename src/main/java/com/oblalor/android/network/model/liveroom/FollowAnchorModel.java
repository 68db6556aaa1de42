/*
 * Holds the ids from subscribeIds, read into mSubIds as strings.
 */
package com.oblalor.android.network.model.liveroom;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class FollowAnchorModel {
    @JSONField(name = "subscribeIds")
    public List<String> mSubIds;
}
