/*
 * Carries an order list card: a title, one bottom button and one OrderItem. The OrderItem is made
 * of a left icon, a title, a list of description parts and a right label. Both classes build
 * toString from all their fields. The outer toString includes the item through the item's own
 * toString, so printing a card also prints the nested item.
 */
package com.cylavik.im.imsdk.bean.card.template;

import com.cylavik.im.imsdk.bean.card.WidgetBean;

import java.util.List;

public class TemplateOrderListCard {

    WidgetBean title;
    /**
     * One WidgetBean, not a list, so the card has one bottom button or none.
     */
    WidgetBean bottomBtn;
    OrderItem item;

    public WidgetBean getTitle() {
        return title;
    }

    public void setTitle(WidgetBean title) {
        this.title = title;
    }

    public WidgetBean getBottomBtn() {
        return bottomBtn;
    }

    public void setBottomBtn(WidgetBean bottomBtn) {
        this.bottomBtn = bottomBtn;
    }

    public OrderItem getItem() {
        return item;
    }

    public void setItem(OrderItem item) {
        this.item = item;
    }

    /**
     * String concatenation converts each field with String.valueOf, so null fields print as null
     * instead of throwing; an empty card gives TemplateOrderListCard{title=null, bottomBtn=null,
     * item=null}.
     */
    @Override
    public String toString() {
        return "TemplateOrderListCard{" +
                "title=" + title +
                ", bottomBtn=" + bottomBtn +
                ", item=" + item +
                '}';
    }

    /**
     * Non-static inner class, so each OrderItem needs an enclosing card instance (card.new
     * OrderItem()).
     */
    public class OrderItem {
        WidgetBean leftIcon;
        WidgetBean title;
        List<WidgetBean> desc;
        WidgetBean rightLabel;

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

        public WidgetBean getRightLabel() {
            return rightLabel;
        }

        public void setRightLabel(WidgetBean rightLabel) {
            this.rightLabel = rightLabel;
        }

        /**
         * desc prints through the list's own toString, which for the standard java.util lists
         * gives a bracketed form such as [a, b].
         */
        @Override
        public String toString() {
            return "OrderItem{" +
                    "leftIcon=" + leftIcon +
                    ", title=" + title +
                    ", desc=" + desc +
                    ", rightLabel=" + rightLabel +
                    '}';
        }
    }
}
