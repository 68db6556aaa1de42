/*
 * Keeps a type, a count and a time, all stored as decimal strings.
 */
package com.cylavik.buy.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class PopCityStatus implements Serializable {
    @JSONField(name = "lastTime")
    public String lastTime;

    @JSONField(name = "alertCount")
    public String alertCount;

    @JSONField(name = "type")
    public String type;

    /**
     * Count and time default to "0" while type stays null.
     */
    public PopCityStatus() {
        lastTime = "0";
        alertCount = "0";
    }

    /**
     * Each number is turned into its decimal string, e.g. (2, 1, 5000L) gives type "2", count "1"
     * and time "5000".
     */
    public PopCityStatus(int type, int count, long time) {
        this.type = type + "";
        this.alertCount = count + "";
        this.lastTime = time + "";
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
