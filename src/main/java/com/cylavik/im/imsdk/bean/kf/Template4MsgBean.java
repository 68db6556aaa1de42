/*
 * Models a recommendation card: a title, a right-side text and image, and a list of recommended
 * items. Each RecommendItemBean carries a left image, a title, a list of description parts and its
 * own ActionBean, so entries can have different actions. The card's toString prints the list,
 * which in turn prints each item together with its nested action.
 */
package com.cylavik.im.imsdk.bean.kf;

import java.util.List;

/**
 * 推荐类卡片（Template4）
 */
public class Template4MsgBean {

    /**
     * 标题文字
     */
    private ComponentBean title;
    /**
     * 右侧文描
     */
    private ComponentBean rightText;
    /**
     * 右侧图片
     */
    private ComponentBean rightImg;
    /**
     * 推荐列表
     */
    private List<RecommendItemBean> list;

    public ComponentBean getTitle() {
        return title;
    }

    public void setTitle(ComponentBean title) {
        this.title = title;
    }

    public ComponentBean getRightText() {
        return rightText;
    }

    public void setRightText(ComponentBean rightText) {
        this.rightText = rightText;
    }

    public ComponentBean getRightImg() {
        return rightImg;
    }

    public void setRightImg(ComponentBean rightImg) {
        this.rightImg = rightImg;
    }

    /**
     * Returns the stored list by reference, or null until set.
     */
    public List<RecommendItemBean> getList() {
        return list;
    }

    public void setList(List<RecommendItemBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "Template4MsgBean{" +
                "title=" + title +
                ", rightText=" + rightText +
                ", rightImg=" + rightImg +
                ", list=" + list +
                '}';
    }

    /**
     * Non-static inner class, so each item keeps a reference to an enclosing Template4MsgBean and
     * is built from one.
     */
    public class RecommendItemBean {

        /**
         * 图片链接
         */
        private ComponentBean leftImg;

        /**
         * 标题
         */
        private ComponentBean title;

        /**
         * 描述
         */
        private List<ComponentBean> desc;

        /**
         * 点击事件
         */
        private ActionBean action;

        public ComponentBean getLeftImg() {
            return leftImg;
        }

        public void setLeftImg(ComponentBean leftImg) {
            this.leftImg = leftImg;
        }

        public ComponentBean getTitle() {
            return title;
        }

        public void setTitle(ComponentBean title) {
            this.title = title;
        }

        /**
         * A list, unlike title, so one item's description may hold several components.
         */
        public List<ComponentBean> getDesc() {
            return desc;
        }

        public void setDesc(List<ComponentBean> desc) {
            this.desc = desc;
        }

        /**
         * Null when the entry has no action.
         */
        public ActionBean getAction() {
            return action;
        }

        public void setAction(ActionBean action) {
            this.action = action;
        }

        @Override
        public String toString() {
            return "OrderItemBean{" +
                    "leftImg=" + leftImg +
                    ", title=" + title +
                    ", desc=" + desc +
                    ", action=" + action +
                    '}';
        }
    }

}
