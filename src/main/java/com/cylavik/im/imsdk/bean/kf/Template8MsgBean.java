/*
 * Data holder for a card made of a title component, a list of OrderItemBean rows, a bottom button
 * component and an action. Each row, an inner OrderItemBean, holds its own left image, title,
 * description list, right image, right label and action, so a row carries an ActionBean separate
 * from the card's. Getters and setters pass references straight through with no checks, so any
 * field may be null.
 */
package com.cylavik.im.imsdk.bean.kf;

import java.util.List;

public class Template8MsgBean {

    private ComponentBean title;
    /**
     * The list is kept and returned as the same reference, and a list never set stays null.
     */
    private List<OrderItemBean> list;
    private ComponentBean bottomBtn;
    private ActionBean action;

    public ComponentBean getTitle() {
        return title;
    }

    public void setTitle(ComponentBean title) {
        this.title = title;
    }

    public List<OrderItemBean> getList() {
        return list;
    }

    public void setList(List<OrderItemBean> list) {
        this.list = list;
    }

    public ComponentBean getBottomBtn() {
        return bottomBtn;
    }

    public void setBottomBtn(ComponentBean bottomBtn) {
        this.bottomBtn = bottomBtn;
    }

    public ActionBean getAction() {
        return action;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    /**
     * The list prints via List.toString, so each row appears through OrderItemBean.toString.
     */
    @Override
    public String toString() {
        return "Template8MsgBean{" +
                "title=" + title +
                ", list=" + list +
                ", bottomBtn=" + bottomBtn +
                ", action=" + action +
                '}';
    }

    /**
     * As a non-static inner class, creating one with new needs an enclosing Template8MsgBean
     * instance, and each item keeps a hidden reference to it.
     */
    public class OrderItemBean {
        private ComponentBean leftImg;
        private ComponentBean title;
        /**
         * The description is a list of components, stored by reference like the outer list.
         */
        private List<ComponentBean> desc;
        private ComponentBean rightImg;
        private ActionBean action;
        private ComponentBean rightLabel;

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

        public List<ComponentBean> getDesc() {
            return desc;
        }

        public void setDesc(List<ComponentBean> desc) {
            this.desc = desc;
        }

        public ComponentBean getRightImg() {
            return rightImg;
        }

        public void setRightImg(ComponentBean rightImg) {
            this.rightImg = rightImg;
        }

        public ActionBean getAction() {
            return action;
        }

        public void setAction(ActionBean action) {
            this.action = action;
        }

        public ComponentBean getRightLabel() {
            return rightLabel;
        }

        public void setRightLabel(ComponentBean rightLabel) {
            this.rightLabel = rightLabel;
        }

        @Override
        public String toString() {
            return "OrderItemBean{" +
                    "leftImg=" + leftImg +
                    ", title=" + title +
                    ", desc=" + desc +
                    ", rightImg=" + rightImg +
                    ", action=" + action +
                    '}';
        }
    }
}
