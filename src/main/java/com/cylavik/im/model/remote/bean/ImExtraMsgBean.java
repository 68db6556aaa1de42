package com.cylavik.im.model.remote.bean;

import java.io.Serializable;

/**
 * The "msg" part of a message's imExtra: who sees the message (displayType) and the uids it names (displayData, comma separated).
 */
public class ImExtraMsgBean implements Serializable {
    private int displayType;
    private String displayData;

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public String getDisplayData() {
        return displayData;
    }

    public void setDisplayData(String displayData) {
        this.displayData = displayData;
    }
}
