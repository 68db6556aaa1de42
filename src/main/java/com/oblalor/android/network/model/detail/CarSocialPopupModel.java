/*
 * Groups three social popup sections from one response: an expert document, an add-friend block
 * and an add-group block. The add-friend and add-group keys share the same nested type.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

public class CarSocialPopupModel {
    @JSONField(name = "expertDocumentVo")
    public SocialExpertDocumentModel socialExpertDocumentModel;

    @JSONField(name = "addWxFriend")
    public SocialAddWxFriendModel socialAddWxFriendModel;

    @JSONField(name = "addWxGroup")
    public SocialAddWxFriendModel socialAddWxGroupModel;

    /**
     * Starts false and has no JSONField name, unlike the mapped sections.
     */
    public boolean poped = false;

    /**
     * Has no annotations, so fastjson matches each field by its own name, for example
     * wx_image_url.
     */
    public static class SocialExpertDocumentModel {
        public String carImageUrl;
        public String title;
        public String news;
        public String expert;
        public String addExpertWeChat;
        public String expertWeChatMe;
        public String addFriend;
        public String redEnvelope;
        public String wx_image_url;
        public int needAuth;
        public String expertImage;
        public int showTime;

    }
}
