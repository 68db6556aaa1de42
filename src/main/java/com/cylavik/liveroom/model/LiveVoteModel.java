/*
 * Holds vote data mapped to snake_case JSON keys, with a nested extras object carrying an action,
 * a tag and a description. The getters and setters only read and write the public fields, and both
 * types build readable strings in toString.
 */
package com.cylavik.liveroom.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 直播间投票 模型
 */

public class LiveVoteModel {

    /**
     * Each annotation maps a camelCase field to a snake_case key, for example channelId to
     * channel_id.
     */
    @JSONField(name = "channel_id")
    public String channelId;
    @JSONField(name = "version_name")
    public String versionName;
    @JSONField(name = "version_code")
    public String versionCode;
    @JSONField(name = "scene")
    public String scene;
    @JSONField(name = "group_id")
    public String groupId;
    @JSONField(name = "scene_id")
    public String sceneId;
    @JSONField(name = "platform")
    public String platform;
    /**
     * Stays null unless it is set or present in the JSON, and toString then prints null for it.
     */
    @JSONField(name = "extras")
    public VoteExtraBean extras;

    /**
     * The accessors pass values straight through with no checks, so setting null stores null.
     */
    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public VoteExtraBean getExtras() {
        return extras;
    }

    public void setExtras(VoteExtraBean extras) {
        this.extras = extras;
    }

    public static class VoteExtraBean {
        @JSONField(name = "action")
        public String action;
        /**
         * The JSON key vote_tag goes to contentTag and vote_des goes to content, so the accessor
         * names follow the Java fields, not the keys.
         */
        @JSONField(name = "vote_tag")
        public String contentTag;
        @JSONField(name = "vote_des")
        public String content;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getContent() {
            return content;
        }

        public void setContentTag(String contentTag) {

            this.contentTag = contentTag;
        }

        public String getContentTag() {
            return contentTag;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * The output includes action and content but not contentTag.
         */
        @Override
        public String toString() {
            return "CouponExtraBean{"
                    + "action='" + action + '\''
                    + ", content='" + content + '\''
                    + '}';
        }
    }


    /**
     * Embeds extras through its own toString. The first three values are printed without quotes
     * and the rest in single quotes.
     */
    @Override
    public String toString() {
        return "LiveVoteModel{"
                + "channel_id=" + channelId
                + ", version_name=" + versionName
                + ", version_code=" + versionCode
                + ", scene='" + scene + '\''
                + ", group_id='" + groupId + '\''
                + ", scene_id='" + sceneId + '\''
                + ", platform='" + platform + '\''
                + ", extras=" + extras
                + '}';
    }

}
