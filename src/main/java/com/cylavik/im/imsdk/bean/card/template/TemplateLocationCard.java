/*
 * Carries a card made of a title, a list of rows and a bottom image. Each row is a LocationItem
 * holding a left and a right text WidgetBean. Accessors only store and return references, so the
 * row list and its items are shared with the caller.
 */
package com.cylavik.im.imsdk.bean.card.template;

import com.cylavik.im.imsdk.bean.card.WidgetBean;

import java.util.List;

public class TemplateLocationCard {
    WidgetBean title;
    /**
     * null until set; an empty list and a null list are kept as given.
     */
    List<LocationItem> list;
    WidgetBean bottomImg;

    public WidgetBean getTitle() {
        return title;
    }

    public void setTitle(WidgetBean title) {
        this.title = title;
    }

    public List<LocationItem> getList() {
        return list;
    }

    public void setList(List<LocationItem> list) {
        this.list = list;
    }

    public WidgetBean getBottomImg() {
        return bottomImg;
    }

    public void setBottomImg(WidgetBean bottomImg) {
        this.bottomImg = bottomImg;
    }

    /**
     * A non-static inner class, so each row is bound to an enclosing card and must be created as
     * card.new LocationItem().
     */
    public class LocationItem {
        WidgetBean leftText;
        WidgetBean rightText;

        public WidgetBean getLeftText() {
            return leftText;
        }

        public void setLeftText(WidgetBean leftText) {
            this.leftText = leftText;
        }

        public WidgetBean getRightText() {
            return rightText;
        }

        public void setRightText(WidgetBean rightText) {
            this.rightText = rightText;
        }
    }
}
