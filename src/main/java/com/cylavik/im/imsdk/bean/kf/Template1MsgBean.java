/*
 * Models a text order card: one title component above a list of item components, both stored and
 * returned by reference.
 */
package com.cylavik.im.imsdk.bean.kf;

import java.util.List;

/**
 * 订单类卡片(文字类型Template1)
 */
public class Template1MsgBean {
    private ComponentBean title;

    private List<ComponentBean> item;

    public ComponentBean getTitle() {
        return title;
    }

    public void setTitle(ComponentBean title) {
        this.title = title;
    }

    /**
     * toString prints an empty list as [] and an unset one as null.
     */
    public List<ComponentBean> getItem() {
        return item;
    }

    public void setItem(List<ComponentBean> item) {
        this.item = item;
    }

    @Override
    public String toString() {
        return "Template1MsgBean{" +
                "title=" + title +
                ", item=" + item +
                '}';
    }
}
