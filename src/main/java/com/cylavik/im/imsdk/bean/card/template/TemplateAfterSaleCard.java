/*
 * Models a card as a title plus one nested AfterSaleItem, which holds a top image and a bottom
 * text, all as WidgetBeans. Accessors store and return references without copying or checks, so
 * null parts pass through unchanged.
 */
package com.cylavik.im.imsdk.bean.card.template;

import com.cylavik.im.imsdk.bean.card.WidgetBean;

public class TemplateAfterSaleCard {

    WidgetBean title;

    public WidgetBean getTitle() {
        return title;
    }

    public void setTitle(WidgetBean title) {
        this.title = title;
    }

    public AfterSaleItem getItem() {
        return item;
    }

    public void setItem(AfterSaleItem item) {
        this.item = item;
    }

    /**
     * This field is declared after its accessors, which Java allows, because field position in a
     * class body does not limit its use in methods.
     */
    AfterSaleItem item;
    /**
     * As a non-static inner class, each AfterSaleItem is tied to an enclosing card instance, so
     * code that builds one needs card.new AfterSaleItem().
     */
    public class AfterSaleItem {

        WidgetBean topImg;
        WidgetBean bottomText;

        public WidgetBean getTopImg() {
            return topImg;
        }

        public void setTopImg(WidgetBean topImg) {
            this.topImg = topImg;
        }

        public WidgetBean getBottomText() {
            return bottomText;
        }

        public void setBottomText(WidgetBean bottomText) {
            this.bottomText = bottomText;
        }
    }

}
