/*
 * Holds three strings for one chat: a unique chat id, a user name and an intention tag. Each has
 * one getter and setter, and toString prints all three.
 */
package com.cylavik.im.model.remote.bean;

public class OldChatLabelBean {

    /**
     * The snake_case field names carry into the accessor names, such as getUniq_chat_id and
     * setIntention_tag, so callers must use those exact spellings.
     */
    private String uniq_chat_id;
    private String user_name;
    private String intention_tag;

    public String getUniq_chat_id() {
        return uniq_chat_id;
    }

    public void setUniq_chat_id(String uniq_chat_id) {
        this.uniq_chat_id = uniq_chat_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getIntention_tag() {
        return intention_tag;
    }

    public void setIntention_tag(String intention_tag) {
        this.intention_tag = intention_tag;
    }

    @Override
    public String toString() {
        return "OldChatLabelBean{" +
                "uniq_chat_id='" + uniq_chat_id + '\'' +
                ", user_name='" + user_name + '\'' +
                ", intention_tag='" + intention_tag + '\'' +
                '}';
    }
}
