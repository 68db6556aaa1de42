/*
 * Stores a popup's type, last time and alert count as strings for fastjson; the numeric
 * constructor and setters convert by concatenation, so type 3 becomes "3".
 */
package com.torsavex.cylavik.bl.wares.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class PopCityStatus implements Serializable {
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "lastTime")
    public String lastTime;
    @JSONField(name = "alertCount")
    public String alertCount;

    {
        // Runs before either constructor body, so a no-arg instance starts with "0" for both while
        // type stays null.
        lastTime = "0";
        alertCount = "0";
    }

    public PopCityStatus() {
    }

    public PopCityStatus(int type, int alertCount, long lastTime) {
        this.type = "" + type;
        this.alertCount = "" + alertCount;
        this.lastTime = "" + lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = "" + lastTime;
    }

    public void setAlertCount(int alertCount) {
        this.alertCount = "" + alertCount;
    }

    public void setType(int type) {
        this.type = "" + type;
    }
}
