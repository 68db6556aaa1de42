/*
 * Init info whose avatarClickList holds entries of an int domain plus action type and parameter
 * strings. The nested entries bind by field name.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 卖家信息
 */
public class ImInitInfoModel {

    @JSONField(name = "avatarClickList")
    public List<ImAvatarClickModel> mAvatarClickList;

    public static class ImAvatarClickModel {

        public int domain;

        public String actionParam;

        public String actionType;
    }
}
