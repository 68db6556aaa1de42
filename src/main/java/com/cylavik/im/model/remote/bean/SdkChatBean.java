/*
 * Wraps one SDK chat id string with a getter, setter and toString; the id is null until set.
 */
package com.cylavik.im.model.remote.bean;

public class SdkChatBean {
    private String sdkChatId;

    public String getSdkChatId() {
        return sdkChatId;
    }

    public void setSdkChatId(String sdkChatId) {
        this.sdkChatId = sdkChatId;
    }

    @Override
    public String toString() {
        return "SdkChatBean{" +
                "sdkChatId='" + sdkChatId + '\'' +
                '}';
    }
}
