/*
 * Holds one live-room user's details as fastjson reads them, with each JSON key fixed by its
 * annotation. The int constants are the known businessLine values and the string constants the
 * known identity values, so callers compare the fields against them.
 */
package com.torsavex.cylavik.bl.content.rtc.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 直播间用户信息
 */

public class LiveRoomUserInfoModel {

    // 3：呱子车源; 10：商家; 13:用户
    // 注意 新增的类型，赶紧 切换点赞/分享/关注接口，这部分接口类型需要特殊处理
    // 目前已知两处需要特殊处理
    // 点赞/分享/关注
    public static final int BUSINESS_LINE_GZ = 3;

    public static final int BUSINESS_LINE_DEALER = 10;

    public static final int BUSINESS_LINE_SALE = 13;

    public static final String IDENTITY_USER = "USER";

    public static final String IDENTITY_STORE = "STORE";

    public static final String IDENTITY_CS = "CS";

    public static final String IDENTITY_ANCHOR = "ANCHOR";


    @JSONField(name = "imUid")
    public String imUid;

    @JSONField(name = "userName")
    public String userName;

    @JSONField(name = "shopId")
    public String shopId;

    @JSONField(name = "gzUserId")
    public String gzUserId;

    /**
     * Defaults to 0 when the key is absent, and 0 matches none of the BUSINESS_LINE constants.
     */
    @JSONField(name = "businessLine")
    public int businessLine;

    /**
     * 目前主要有以下：（后续有新加，麻烦更新此文档）
     * USER：普通用户
     * STORE：商店（商户）
     * CS：客服
     * ANCHOR：主播
     */
    @JSONField(name = "identity")
    public String identity;
}
