/*
 * Maps the online user count with its text, and a list of users ranked by likes, each with avatar,
 * name, rank and like count.
 */
package com.oblalor.android.network.model.video;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class LiveThumbRankingListModel {


    /** 当前总人数 */
    @JSONField(name = "onlineUserCount")
    public int onlineUserCount;

    /** 当前总人数文案 */
    @JSONField(name = "onlineUserCountText")
    public String onlineUserCountText;

    @JSONField(name = "thumpList")
    /** 点赞列表 */
    public List<LiveThumbItem> thumpList;

    /**
     * Rank and like count are kept as strings, so they are shown as sent; position is an int that
     * stays 0 unless it is set.
     */
    public static class LiveThumbItem {

        /** 头像 */
        @JSONField(name = "icon")
        public String icon;

        /** 用户id */
        public String userId;

        /** 用户名称 */
        public String userName;

        /** 排名 */
        public String index;

        /** 点赞数 */
        public String thumpNum;

        /** 在点赞列表中的下标 */
        public int position;

        /** 用户个人中心url */
        public String userCentreUrl;

    }

}
