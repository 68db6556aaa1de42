/*
 * Holds a title and one item WidgetBean; unlike the other cards here its fields are private, so
 * callers must use the accessors.
 */
package com.cylavik.im.imsdk.bean.card.template;

import com.cylavik.im.imsdk.bean.card.WidgetBean;

/**
猜你想问卡片
 */
public class TemplateGuessAskCard {

    private WidgetBean title;

    private WidgetBean item;

    public WidgetBean getTitle() {
        return title;
    }

    public void setTitle(WidgetBean title) {
        this.title = title;
    }

    public WidgetBean getItem() {
        return item;
    }

    public void setItem(WidgetBean item) {
        this.item = item;
    }
}
