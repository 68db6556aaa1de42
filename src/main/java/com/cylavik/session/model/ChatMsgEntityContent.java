/*
 * Maps a chat message's JSON content onto public fields through fastjson `@JSONField` names,
 * including a nested `Extras` object. The boolean helpers combine `extras.action` with one flag.
 * `isCarPlace` needs "car_place" plus `is_here`. `isVideoPlay` needs "video_play" plus `is_start`,
 * and `isCheck` needs "check" plus `is_start`. Every helper returns false, and the URL helper
 * returns "", when `extras` is absent.
 */
package com.cylavik.session.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ChatMsgEntityContent {
    @JSONField(name = "scene")
    public String scene;

    @JSONField(name = "salesName")
    public String salesName;

    @JSONField(name = "gender")
    public String gender;

    @JSONField(name = "salesRoles")
    public String salesRoles;

    @JSONField(name = "preRoomId")
    public String preRoomId;

    @JSONField(name = "extras")
    public Extras extras;

    /**
     * The action is compared with the constant first, so a null `action` gives false and doesn't
     * throw.
     */
    public boolean isCarPlace() {
        return extras != null && "car_place".equals(extras.action) && extras.isHere;
    }

    public boolean isVideoPlay() {
        return extras != null && "video_play".equals(extras.action) && extras.isStart;
    }

    public boolean isCheck() {
        return extras != null && "check".equals(extras.action) && extras.isStart;
    }

    /**
     * `replaceAll("\\s*", "")` removes every whitespace character, not only the ends: " ab c "
     * becomes "abc". A missing URL yields "" rather than null.
     */
    public String getTrimmedVideoUrl() {
        return (extras != null && extras.videoUrl != null) ? extras.videoUrl.trim().replaceAll("\\s*", "") : "";
    }

    @Override
    public String toString() {
        return "ChatMsgEntityContent{" +
                "scene='" + scene + '\'' +
                ", saleName='" + salesName + '\'' +
                ", saleGender='" + gender + '\'' +
                ", salesRoles='" + salesRoles + '\'' +
                ", preRoomId='" + preRoomId + '\'' +
                ", extras=" + extras +
                '}';
    }

    public static class Extras {
        @JSONField(name = "action")
        public String action;

        /**
         * Primitive flags default to false when the JSON key is missing, so the helpers then
         * report false.
         */
        @JSONField(name = "is_here")
        public boolean isHere;

        @JSONField(name = "is_start")
        public boolean isStart;

        @JSONField(name = "video_url")
        public String videoUrl;

        /**
         * Bound to the JSON key "video_process". Stays 0 when absent.
         */
        @JSONField(name = "video_process")
        public int videoProgress;

        @Override
        public String toString() {
            return "Extras{" +
                    "action='" + action + '\'' +
                    ", isHere=" + isHere +
                    ", isStartVideoPlay=" + isStart +
                    ", videoUrl='" + videoUrl + '\'' +
                    ", videoProgress=" + videoProgress +
                    '}';
        }
    }
}
