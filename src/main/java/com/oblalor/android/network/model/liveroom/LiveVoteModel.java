/*
 * Carries a live-room vote with client, scene and group identifiers, plus an extras block holding
 * an action, a description and a tag. Public fields map to snake_case keys through @JSONField, and
 * plain getters and setters read and write the same fields. toString prints the whole model, with
 * the extras text nested inside.
 */
package com.oblalor.android.network.model.liveroom;

import com.alibaba.fastjson.annotation.JSONField;

public class LiveVoteModel {

    /**
     * The client identity fields are all kept as strings, version_code included.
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

    @JSONField(name = "extras")
    public VoteExtraBean extras;

    /**
     * Each accessor only reads or assigns its field; no check or conversion happens.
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

    @Override
    public String toString() {
        // Channel and version values print unquoted and the rest in single quotes: channelId a,
        // scene s and null extras give LiveVoteModel{channel_id=a, ..., scene='s', ...,
        // extras=null}.
        return "LiveVoteModel{" +
                "channel_id=" + channelId +
                ", version_name=" + versionName +
                ", version_code=" + versionCode +
                ", scene='" + scene + '\'' +
                ", group_id='" + groupId + '\'' +
                ", scene_id='" + sceneId + '\'' +
                ", platform='" + platform + '\'' +
                ", extras=" + extras +
                '}';
    }

    /**
     * vote_des and vote_tag bind to content and contentTag, so the Java names differ from the
     * keys.
     */
    public static class VoteExtraBean {

        @JSONField(name = "action")
        public String action;
        @JSONField(name = "vote_des")
        public String content;
        @JSONField(name = "vote_tag")
        public String contentTag;

        /**
         * Getter and setter pairs over action, content and contentTag, with no validation.
         */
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

        @Override
        public String toString() {
            // Prints action and content only; contentTag is not part of the text.
            return "CouponExtraBean{" +
                    "action='" + action + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }
}
