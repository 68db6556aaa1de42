/*
 * Holds an int client app id, client type and version together with a list of StyleInfo entries.
 * Each field has a getter and setter, and toString prints all four.
 */
package com.cylavik.im.model.remote.bean;

import java.util.List;

public class StyleData {
    private int clientAppId;
    private int clientType;
    /**
     * version is a plain int; nothing here compares versions or checks their order.
     */
    private int version;
    /**
     * styleList is null until set; toString prints it through the list's own toString, which calls
     * toString on each StyleInfo.
     */
    private List<StyleInfo> styleList;

    public int getClientAppId() {
        return clientAppId;
    }

    public void setClientAppId(int clientAppId) {
        this.clientAppId = clientAppId;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public List<StyleInfo> getStyleList() {
        return styleList;
    }

    public void setStyleList(List<StyleInfo> styleList) {
        this.styleList = styleList;
    }

    @Override
    public String toString() {
        return "StyleData{" +
                "clientAppId=" + clientAppId +
                ", clientType=" + clientType +
                ", version=" + version +
                ", styleList=" + styleList +
                '}';
    }
}
