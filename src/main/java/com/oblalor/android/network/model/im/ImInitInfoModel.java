/*
 * Carries the avatar click list that ImInitInfoRepository fetches for a chat. The
 * ImAvatarClickModel fields carry no @JSONField rename.
 */
package com.oblalor.android.network.model.im;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ImInitInfoModel {

    public static class ImAvatarClickModel {
        public int domain;
        public String actionType;
        public String actionParam;
    }

    @JSONField(name = "avatarClickList")
    public List<ImAvatarClickModel> mAvatarClickList;
}
