/*
 * Carries a card header with a title, right text and right image, plus one WidgetItem holding a
 * left icon, a title and a list of description parts. Accessors only store and return references,
 * so unset parts are null.
 */
package com.cylavik.im.imsdk.bean.card.template;

import com.cylavik.im.imsdk.bean.card.WidgetBean;

import java.util.List;

public class TemplateRecommendListCard {

    WidgetBean title;
    WidgetBean rightText;
    WidgetBean rightImg;
    /**
     * A single item, so the card holds one WidgetItem or null.
     */
    WidgetItem item;

    public WidgetBean getTitle() {
        return title;
    }

    public void setTitle(WidgetBean title) {
        this.title = title;
    }

    public WidgetBean getRightText() {
        return rightText;
    }

    public void setRightText(WidgetBean rightText) {
        this.rightText = rightText;
    }

    public WidgetBean getRightImg() {
        return rightImg;
    }

    public void setRightImg(WidgetBean rightImg) {
        this.rightImg = rightImg;
    }

    public WidgetItem getItem() {
        return item;
    }

    public void setItem(WidgetItem item) {
        this.item = item;
    }

    /**
     * Non-static inner class bound to an enclosing card. Its fields match
     * TemplateOrderListCard.OrderItem except that it has no rightLabel, but the two are unrelated
     * types.
     */
    public class WidgetItem {
        WidgetBean leftIcon;
        WidgetBean title;
        List<WidgetBean> desc;

        public WidgetBean getLeftIcon() {
            return leftIcon;
        }

        public void setLeftIcon(WidgetBean leftIcon) {
            this.leftIcon = leftIcon;
        }

        public WidgetBean getTitle() {
            return title;
        }

        public void setTitle(WidgetBean title) {
            this.title = title;
        }

        public List<WidgetBean> getDesc() {
            return desc;
        }

        public void setDesc(List<WidgetBean> desc) {
            this.desc = desc;
        }
    }
}
