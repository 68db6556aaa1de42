/*
 * Holds the JSON reply to a collect request; fastjson maps the keys openApi and isLive onto the
 * fields link and living.
 */
package com.cylavik.liveroom.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 收藏成功返回
 */
public class CollectSuccessModel {
    //跳转链接
    @JSONField(name = "openApi")
    public String link;
    //开播提醒（已预约）
    @JSONField(name = "liveContent")
    public String liveContent;
    //取消预约
    @JSONField(name = "noReminderContent")
    public String noReminderContent;
    //是否直播业务线
    @JSONField(name = "isLive")
    public String living;
    //群组Id
    @JSONField(name = "groupId")
    public String groupId;
    //sceneId信息
    @JSONField(name = "sceneId")
    public String sceneId;
    //提示
    @JSONField(name = "title")
    public String title;

    @JSONField(name = "play_status")
    public String playStatus;

    /**
     * True only when living is exactly "1"; null, empty, or text such as "true" or " 1" gives
     * false.
     */
    public boolean getIsLive() {
        return !TextUtils.isEmpty(living) && "1".equals(living);
    }
}
