package com.cylavik.im.model.remote.bean;

import java.util.List;

/**
 * Conversation list reply (full or diff): the list version and the conversations.
 */
public class ConvBean {
    private String version;
    private List<ConvIdBean> chatList;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<ConvIdBean> getChatList() {
        return chatList;
    }

    public void setChatList(List<ConvIdBean> chatList) {
        this.chatList = chatList;
    }
}
