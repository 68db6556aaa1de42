/*
 * Plain mutable holder with no logic or JSON annotations: string identifiers and text, plus a
 * Class reference and a PageType, all set and read directly.
 */
package com.oblalor.android.network.model.video;

import com.cylavik.framework.core.track.PageType;

public class PayNoticeInfoModel {
    public String uid;
    public String remark;
    public String action;
    public String notice;
    public String mSceneId;
    public String mPlayStatus;
    public String mGroupId;
    public Class mClazz;
    public PageType mPageType;
    public String clueId;
}
