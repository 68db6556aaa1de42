package com.oblalor.android.network.model.video;

/**
 * 群主信息额外数据
 */
public class GroupOwnerInfoExtra {


    /**
     * anchor : ARTIST
     * qr_code_type : weixin
     * strategy :
     * remark :
     * city_id : 1
     * live_city_id : 2
     */

    public String anchor;       // 主播昵称
    /**
     * These fields have no JSONField names, so they bind by their own snake_case names.
     */
    public String qr_code_type;
    public String strategy;
    public String remark;
    public String city_id;  // 当前用户城市ID
    public String live_city_id; // 直播间城市ID
    public String weChat;   // 主播微信
    public String weChatCode;   // 主播微信二维码
}
