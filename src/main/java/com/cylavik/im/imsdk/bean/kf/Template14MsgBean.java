/*
 * Holds a used-car card that shows one title over a list of sub-items. Each item is a small card
 * of its own, with a thumbnail, corner label, title, description, price parts, two bottom
 * descriptions and its own click action. Because every item carries an ActionBean, different items
 * can have different actions. The outer fields have package access, while the item fields are
 * private behind accessors. Neither class overrides toString.
 */
package com.cylavik.im.imsdk.bean.kf;

import java.util.List;

/**
 * 卡片模版--二手车多子项车卡片消息
 */
public class Template14MsgBean {

    /**
     * 标题
     */
    ComponentBean title;

    /**
     * 子项列表
     */
    List<MultiItemBean> item;

    public ComponentBean getTitle() {
        return title;
    }

    public void setTitle(ComponentBean title) {
        this.title = title;
    }

    /**
     * Returns the stored list, or null if never set; items keep the order of that list.
     */
    public List<MultiItemBean> getItem() {
        return item;
    }

    public void setItem(List<MultiItemBean> item) {
        this.item = item;
    }

    /**
     * Non-static inner class, so every MultiItemBean holds a reference to an enclosing
     * Template14MsgBean and must be created from one, as in outer.new MultiItemBean().
     */
    public class MultiItemBean {

        /**
         * 左侧sku缩略图链接
         */
        private ComponentBean leftIcon;

        /**
         * 左上角标签
         */
        private ComponentBean labelIcon;

        /**
         * 标题
         */
        private ComponentBean title;

        /**
         * 描述信息
         */
        private ComponentBean desc;

        /**
         * 价格
         */
        private List<ComponentBean> price;

        /**
         * 左下角描述
         */
        private ComponentBean leftDesc;

        /**
         * 右下角描述
         */
        private ComponentBean rightDesc;

        /**
         * 点击事件
         */
        private ActionBean action;

        public ComponentBean getLeftIcon() {
            return leftIcon;
        }

        public void setLeftIcon(ComponentBean leftIcon) {
            this.leftIcon = leftIcon;
        }

        public ComponentBean getLabelIcon() {
            return labelIcon;
        }

        public void setLabelIcon(ComponentBean labelIcon) {
            this.labelIcon = labelIcon;
        }

        public ComponentBean getTitle() {
            return title;
        }

        public void setTitle(ComponentBean title) {
            this.title = title;
        }

        public ComponentBean getDesc() {
            return desc;
        }

        public void setDesc(ComponentBean desc) {
            this.desc = desc;
        }

        /**
         * A list of components, so a single price may consist of several pieces.
         */
        public List<ComponentBean> getPrice() {
            return price;
        }

        public void setPrice(List<ComponentBean> price) {
            this.price = price;
        }

        public ComponentBean getLeftDesc() {
            return leftDesc;
        }

        public void setLeftDesc(ComponentBean leftDesc) {
            this.leftDesc = leftDesc;
        }

        public ComponentBean getRightDesc() {
            return rightDesc;
        }

        public void setRightDesc(ComponentBean rightDesc) {
            this.rightDesc = rightDesc;
        }

        /**
         * Null when the item has no action set.
         */
        public ActionBean getAction() {
            return action;
        }

        public void setAction(ActionBean action) {
            this.action = action;
        }
    }
}
