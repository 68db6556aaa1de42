/*
 * Bundles the values for a refresh notice: ids, remark and notice texts, an action, a play status,
 * a Class reference and a PageType.
 */
package com.cylavik.liveroom.model;

import com.cylavik.framework.core.track.PageType;

/**
 * 通知刷新信息
 */

public class PayNoticeInfoModel {
    public String clueId;
    public String remark;
    public String notice;
    public String uid;
    public String action;
    public String mPlayStatus;
    // 或者是 clueId
    public String mSceneId;
    public String mGroupId;
    public Class mClazz;
    public PageType mPageType;
}
