/*
 * Maps the live room's button list from JSON. Each button has a type, a visibility flag, a name,
 * an icon, a description, an attached car item and pocketCarTotal.
 */
package com.cylavik.liveroom.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 直播间信息实体类
 */

public class LiveroomButtonList {
    @JSONField(name = "buttonList")
    public List<LiveroomButtonModel> buttonList;
    /**
     * As a non-static inner class, each instance is tied to an enclosing LiveroomButtonList.
     */
    public class LiveroomButtonModel {
        public int pocketCarTotal;
        @JSONField(name = "type")
        public int mType;
        @JSONField(name = "isShow")
        public boolean mIsShow;
        @JSONField(name = "name")
        public String mName;
        @JSONField(name = "icon")
        public String mIcon;
        @JSONField(name = "desc")
        public String mDesc;
        @JSONField(name = "carItemInfo")
        public LiveCarItemInfoModel mLiveCarItemInfoModel;
    }

}
