/*
 * Maps the like ranking from JSON: the online user count as a number and as display text, plus
 * entries that each carry an index, user name, like count, position, icon, userId and
 * userCentreUrl.
 */
package com.cylavik.liveroom.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 点赞
 */

public class LiveThumbRankingListModel {
    @JSONField(name = "onlineUserCount")
    public int onlineUserCount;
    @JSONField(name = "onlineUserCountText")
    public String onlineUserCountText;
    @JSONField(name = "thumpList")
    public List<LiveThumbItem> thumpList;

    public static class LiveThumbItem {

        // 下标 index
        public String index;
        // 用户名
        public String userName;
        // 点赞数
        public String thumpNum;
        public int position;

        // 头像地址
        @JSONField(name = "icon")
        public String icon;

        public String userId;

        public String userCentreUrl;
    }
}
