/*
 * Maps the live-room "buttonList" array. Each entry holds a type, name, description, visibility
 * flag, icon and an optional car item.
 */
package com.oblalor.android.network.model.liveroom;

import com.alibaba.fastjson.annotation.JSONField;
import com.oblalor.android.network.model.video.LiveCarItemInfoModel;

import java.util.List;

public class LiveroomButtonList {

    /**
     * Because this is a non-static inner class, each instance is tied to an enclosing
     * LiveroomButtonList instance.
     */
    public class LiveroomButtonModel {
        @JSONField(name = "type")
        public int mType;

        @JSONField(name = "name")
        public String mName;

        @JSONField(name = "desc")
        public String mDesc;

        @JSONField(name = "isShow")
        public boolean mIsShow;

        @JSONField(name = "carItemInfo")
        public LiveCarItemInfoModel mLiveCarItemInfoModel;

        @JSONField(name = "icon")
        public String mIcon;

        /**
         * Has no JSON key of its own and starts at 0.
         */
        public int pocketCarTotal;
    }

    @JSONField(name = "buttonList")
    public List<LiveroomButtonModel> buttonList;
}
