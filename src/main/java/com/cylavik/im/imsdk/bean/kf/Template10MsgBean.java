/*
 * Models a card with a title on top and a list of after-sale items below, each item pairing an
 * image component with a text component. The card and its items only store and return references.
 * The card's toString prints the list, which in turn prints each item through the item's own
 * toString.
 */
package com.cylavik.im.imsdk.bean.kf;

import java.util.List;

/**
 * 售后上下结构卡片样式（Template10）
 */
public class Template10MsgBean {

    /**
     * 上部标题
     */
    private ComponentBean title;

    /**
     * 子项列表
     */
    private List<AfterSaleItemBean> list;

    public ComponentBean getTitle() {
        return title;
    }

    public void setTitle(ComponentBean title) {
        this.title = title;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public List<AfterSaleItemBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference rather than a copy; null is accepted and returned as is.
     */
    public void setList(List<AfterSaleItemBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "Template10MsgBean{" +
                "title=" + title +
                ", list=" + list +
                '}';
    }

    /**
     * Non-static inner class: each instance holds a reference to an enclosing Template10MsgBean
     * and is created through one.
     */
    public class AfterSaleItemBean {
        /**
         * 子项图片
         */
        private ComponentBean topImg;

        /**
         * 子项文字
         */
        private ComponentBean bottomText;

        public ComponentBean getTopImg() {
            return topImg;
        }

        public void setTopImg(ComponentBean topImg) {
            this.topImg = topImg;
        }

        public ComponentBean getBottomText() {
            return bottomText;
        }

        public void setBottomText(ComponentBean bottomText) {
            this.bottomText = bottomText;
        }

        @Override
        public String toString() {
            return "AfterSaleItemBean{" +
                    "topImg=" + topImg +
                    ", bottomText=" + bottomText +
                    '}';
        }
    }
}
