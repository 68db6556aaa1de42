/*
 * Holds a title and a list of SingleProductItem records. Each record bundles the parts of one
 * product entry: an image, text and price components, a coupon, buttons, a mark and two actions.
 * Nothing here computes or checks values, and getters return exactly what setters last stored, so
 * any missing part reads as null. Lists are kept as the references passed in, not copied.
 */
package com.cylavik.im.imsdk.bean.kf;

import java.util.List;

public class Template18MsgBean {
    private ComponentBean title;
    private List<SingleProductItem> list;

    public List<SingleProductItem> getList() {
        return list;
    }

    public ComponentBean getTitle() {
        return title;
    }

    public void setList(List<SingleProductItem> list) {
        this.list = list;
    }

    public void setTitle(ComponentBean title) {
        this.title = title;
    }

    /**
     * Flat record for one list entry; no constructor or setter requires any part, so every part is
     * optional at this level.
     */
    public static class SingleProductItem {
        private ComponentBean leftImg;
        private ComponentBean title;
        private ComponentBean productPrice;
        private ComponentBean downPayment;
        /**
         * This is a second action alongside action; the two are independent fields, and setting
         * one leaves the other untouched.
         */
        private ActionBean changeAction;
        private ComponentBean coupon;
        /**
         * Unlike the other parts, the bottom text is a list of components, so it may be null,
         * empty or hold several entries.
         */
        private List<ComponentBean> bottomText;
        /**
         * The left and right buttons are separate fields, so one can be set without the other.
         */
        private ComponentBean bottomLeftBtn;
        private ComponentBean bottomRightBtn;
        private ComponentBean mark;
        private ActionBean action;

        public ActionBean getAction() {
            return action;
        }

        public ComponentBean getBottomLeftBtn() {
            return bottomLeftBtn;
        }

        public ComponentBean getBottomRightBtn() {
            return bottomRightBtn;
        }

        public List<ComponentBean> getBottomText() {
            return bottomText;
        }

        public ActionBean getChangeAction() {
            return changeAction;
        }

        public ComponentBean getCoupon() {
            return coupon;
        }

        public ComponentBean getDownPayment() {
            return downPayment;
        }

        public ComponentBean getLeftImg() {
            return leftImg;
        }

        public ComponentBean getMark() {
            return mark;
        }

        public ComponentBean getProductPrice() {
            return productPrice;
        }

        public ComponentBean getTitle() {
            return title;
        }

        public void setAction(ActionBean action) {
            this.action = action;
        }

        public void setBottomLeftBtn(ComponentBean bottomLeftBtn) {
            this.bottomLeftBtn = bottomLeftBtn;
        }

        public void setBottomRightBtn(ComponentBean bottomRightBtn) {
            this.bottomRightBtn = bottomRightBtn;
        }

        /**
         * Stores the caller's list as it is, so edits made to that list afterwards also change
         * what getBottomText returns.
         */
        public void setBottomText(List<ComponentBean> bottomText) {
            this.bottomText = bottomText;
        }

        public void setChangeAction(ActionBean changeAction) {
            this.changeAction = changeAction;
        }

        public void setCoupon(ComponentBean coupon) {
            this.coupon = coupon;
        }

        public void setDownPayment(ComponentBean downPayment) {
            this.downPayment = downPayment;
        }

        public void setLeftImg(ComponentBean leftImg) {
            this.leftImg = leftImg;
        }

        public void setMark(ComponentBean mark) {
            this.mark = mark;
        }

        public void setProductPrice(ComponentBean productPrice) {
            this.productPrice = productPrice;
        }

        public void setTitle(ComponentBean title) {
            this.title = title;
        }
    }
}
