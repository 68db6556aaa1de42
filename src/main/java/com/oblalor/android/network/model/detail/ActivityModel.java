/*
 * Holds one activity entry that fastjson fills from the JSON keys title, type, event_id, imgUrl
 * and linkUrl; it has no behavior of its own.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

public class ActivityModel {
    // 标题
    @JSONField(name = "title")
    public String mTitle;

    // 类型
    @JSONField(name = "type")
    public String mType;

    // eventId
    @JSONField(name = "event_id")
    public String mEventId;

    // 图片url
    @JSONField(name = "imgUrl")
    public String mImgUrl;

    // H5 链接
    @JSONField(name = "linkUrl")
    public String mLinkUrl;
}
