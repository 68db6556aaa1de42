/*
 * Carries two WidgetBean values, topImg and title, as a mutable holder with getters and setters
 * and no logic of its own.
 */
package com.cylavik.im.imsdk.bean.card.template;

import com.cylavik.im.imsdk.bean.card.WidgetBean;

public class TemplateIndividualStoresCard {
    /**
     * Both fields have package access, so classes in the same package can read or change them
     * without the accessors.
     */
    WidgetBean topImg;
    WidgetBean title;

    public WidgetBean getTitle() {
        return title;
    }

    public WidgetBean getTopImg() {
        return topImg;
    }

    public void setTitle(WidgetBean title) {
        this.title = title;
    }

    public void setTopImg(WidgetBean topImg) {
        this.topImg = topImg;
    }
}
