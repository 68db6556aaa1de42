/*
 * Pairs an int count with a list of ConvOldBean entries, with accessors and a toString that prints
 * both.
 */
package com.cylavik.im.model.remote.bean;

import java.util.List;

public class OldConvBean {
    /**
     * count is set on its own; nothing here derives it from chatList.size(), and chatList stays
     * null until set.
     */
    private int count;
    private List<ConvOldBean> chatList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ConvOldBean> getChatList() {
        return chatList;
    }

    public void setChatList(List<ConvOldBean> chatList) {
        this.chatList = chatList;
    }

    @Override
    public String toString() {
        return "OldConvBean{" +
                "count=" + count +
                ", chatList=" + chatList +
                '}';
    }
}
