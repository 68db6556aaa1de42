/*
 * Parses a risk-control command from JSON, tells whether it is the windows and
 * riskControl-closeWheat pair, and converts its reminder time into milliseconds.
 */
package com.torsavex.cylavik.bl.content.rtc.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class RtcVoiceRiskModel implements Serializable {
    public static final String COMMAND_WINDOWS = "windows";
    public static final String ACTION_CLOSEWHEAT = "riskControl-closeWheat";

    @JSONField(name = "appId")
    public String appId;

    @JSONField(name = "scene_id")
    public String sceneId;

    @JSONField(name = "command")
    public String command;

    @JSONField(name = "action")
    public String action;

    @JSONField(name = "extras")
    public RiskExtraModel extras;

    /**
     * Nested payload; reminderTime arrives as a string and is only parsed in getStayTime.
     */
    public static class RiskExtraModel implements Serializable {
        @JSONField(name = "riskType")
        public int riskType;

        @JSONField(name = "warnMsg")
        public String warnMsg;

        @JSONField(name = "reminderTime")
        public String reminderTime;

        @JSONField(name = "yesBtn")
        public String yesBtn;
    }

    /**
     * Both values must match exactly. equals is called on the constants, so a null command or
     * action gives false instead of throwing.
     */
    public boolean isVoiceRisk() {
        return COMMAND_WINDOWS.equals(command) && ACTION_CLOSEWHEAT.equals(action);
    }


    /**
     * Reads reminderTime as seconds, so "10" gives 10000. Missing extras, or a time that is null
     * or not numeric, gives 0.
     */
    public int getStayTime() {
        if (extras == null) return 0;
        try {
            return Integer.parseInt(extras.reminderTime) * 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
