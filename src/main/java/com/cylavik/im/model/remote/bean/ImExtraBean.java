/*
 * Bundles a custom title, a business type string and a nested ImExtraMsgBean, exposed through
 * getters and setters, and is Serializable for Java object serialization.
 */
package com.cylavik.im.model.remote.bean;

import java.io.Serializable;

public class ImExtraBean implements Serializable {
    private String customTitle;

    /**
     * Java serialization writes this reference too, so a non-null msg must itself be serializable
     * or writeObject throws NotSerializableException.
     */
    private ImExtraMsgBean msg;

    private String businessType;

    public String getCustomTitle() {
        return customTitle;
    }

    public void setCustomTitle(String customTitle) {
        this.customTitle = customTitle;
    }

    public ImExtraMsgBean getMsg() {
        return msg;
    }

    public void setMsg(ImExtraMsgBean msg) {
        this.msg = msg;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    @Override
    public String toString() {
        return "ImExtraBean{" +
                "customTitle='" + customTitle + '\'' +
                ", msg=" + msg +
                '}';
    }
}
