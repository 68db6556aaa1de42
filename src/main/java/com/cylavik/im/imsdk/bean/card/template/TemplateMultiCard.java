/*
 * Carries a card with a title and one nested WidgetItem. The item groups a left icon, a label
 * icon, a title, a description, a list of price parts, and a left and right description.
 * WidgetItem is a non-static inner class, so each item is bound to a TemplateMultiCard instance.
 * Accessors only move references, with no copying or checks.
 */
package com.cylavik.im.imsdk.bean.card.template;

import com.cylavik.im.imsdk.bean.card.WidgetBean;

import java.util.List;

public class TemplateMultiCard {

    WidgetBean title;
    /**
     * A single item, not a list, so one card holds at most one WidgetItem.
     */
    WidgetItem item;

    public WidgetBean getTitle() {
        return title;
    }

    public void setTitle(WidgetBean title) {
        this.title = title;
    }

    public WidgetItem getItem() {
        return item;
    }

    public void setItem(WidgetItem item) {
        this.item = item;
    }

    /**
     * This WidgetItem is a different type from TemplateRecommendListCard.WidgetItem despite the
     * same simple name, so code using both must qualify them with their outer class.
     */
    public class WidgetItem {
        WidgetBean leftIcon;//左侧图标
        WidgetBean labelIcon;//标签
        WidgetBean desc;//描述
        WidgetBean title;//标题
        /**
         * price is the only list-typed part of the item and is null until set.
         */
        List<WidgetBean> price;//价格
        WidgetBean leftDesc;//起售价
        WidgetBean rightDesc;

        public WidgetBean getLeftIcon() {
            return leftIcon;
        }

        public void setLeftIcon(WidgetBean leftIcon) {
            this.leftIcon = leftIcon;
        }

        public WidgetBean getLabelIcon() {
            return labelIcon;
        }

        public void setLabelIcon(WidgetBean labelIcon) {
            this.labelIcon = labelIcon;
        }

        public WidgetBean getTitle() {
            return title;
        }

        public void setTitle(WidgetBean title) {
            this.title = title;
        }

        public WidgetBean getDesc() {
            return desc;
        }

        public void setDesc(WidgetBean desc) {
            this.desc = desc;
        }

        public List<WidgetBean> getPrice() {
            return price;
        }

        public void setPrice(List<WidgetBean> price) {
            this.price = price;
        }

        public WidgetBean getLeftDesc() {
            return leftDesc;
        }

        public void setLeftDesc(WidgetBean leftDesc) {
            this.leftDesc = leftDesc;
        }

        public WidgetBean getRightDesc() {
            return rightDesc;
        }

        public void setRightDesc(WidgetBean rightDesc) {
            this.rightDesc = rightDesc;
        }
    }
}
