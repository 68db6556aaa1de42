/*
 * Carries the parameters of a user activity query, each read or written under a snake_case JSON
 * key, plus a nested extras object holding an action, a link and some display content. Every field
 * is a public string that also has a plain getter and setter, so callers can use either form. The
 * JSONField annotations fix the key names, so renaming a field doesn't change the JSON. Both
 * classes override toString so a whole query can be logged in one line.
 */
package com.cylavik.liveroom.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * @describe 展示用户活动查询model
 */
public class LiveCouponModel {

    /**
     * channel_id : GZ_H000000
     * version_name : 5.7.00
     * version_code : 1053
     * scene : home
     * group_id : 1000000011600993
     * scene_id : 146480
     * platform : 1
     */

    @JSONField(name = "channel_id")
    public String channel_id;
    /**
     * Version name and code are both kept as text, so comparing versions means parsing them first.
     */
    @JSONField(name = "version_name")
    public String version_name;
    @JSONField(name = "version_code")
    public String version_code;
    @JSONField(name = "scene")
    public String scene;
    @JSONField(name = "group_id")
    public String group_id;
    @JSONField(name = "scene_id")
    public String scene_id;
    @JSONField(name = "platform")
    public String platform;
    /**
     * Stays null when the reply has no extras object, so callers must check it before reading
     * action, linkUrl or content.
     */
    @JSONField(name = "extras")
    public CouponExtraBean extras;

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getScene_id() {
        return scene_id;
    }

    public void setScene_id(String scene_id) {
        this.scene_id = scene_id;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public CouponExtraBean getExtras() {
        return extras;
    }

    public void setExtras(CouponExtraBean extras) {
        this.extras = extras;
    }

    /**
     * The first three values print without quotes and the rest inside single quotes; extras prints
     * through CouponExtraBean.toString, or as null.
     */
    @Override
    public String toString() {
        return "LiveCouponModel{" +
                "channel_id=" + channel_id +
                ", version_name=" + version_name +
                ", version_code=" + version_code +
                ", scene='" + scene + '\'' +
                ", group_id='" + group_id + '\'' +
                ", scene_id='" + scene_id + '\'' +
                ", platform='" + platform + '\'' +
                ", extras=" + extras +
                '}';
    }

    /**
     * A static nested class, so it can be built and parsed without a LiveCouponModel.
     */
    public static class CouponExtraBean {
        /**
         * content : 现金一抵4
         */

        @JSONField(name = "action")
        public String action;
        @JSONField(name = "linkUrl")
        public String linkUrl;
        @JSONField(name = "content")
        public String content;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * A null field prints as 'null' in quotes, since the string concatenation turns null into
         * that text.
         */
        @Override
        public String toString() {
            return "CouponExtraBean{" +
                    "action='" + action + '\'' +
                    ", linkUrl='" + linkUrl + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }
}
