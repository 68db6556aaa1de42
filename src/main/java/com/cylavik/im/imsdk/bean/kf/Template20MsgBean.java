/*
 * Mutable holder for one ActionBean plus five ComponentBean parts: left image, car title, title,
 * bottom button and price. Getters hand back the stored references directly, so changing a
 * returned component also changes this bean's state. Unset parts are null.
 */
package com.cylavik.im.imsdk.bean.kf;

public class Template20MsgBean {
    /**
     *     跳转链接
     */
    private ActionBean action;

    /**
     *     图片
     */
    private ComponentBean leftImg;

    /**
     *     车辆标题
     */
    private ComponentBean carTitle;

    /**
     *     标题
     */
    private ComponentBean title;

    /**
     *     底部按钮
     */
    private ComponentBean bottomBtn;

    /**
     *     价格
     */
    private ComponentBean price;

    public ActionBean getAction() {
        return action;
    }

    public ComponentBean getBottomBtn() {
        return bottomBtn;
    }

    /**
     * carTitle and title are separate components, and setting one never fills in the other.
     */
    public ComponentBean getCarTitle() {
        return carTitle;
    }

    public ComponentBean getLeftImg() {
        return leftImg;
    }

    public ComponentBean getPrice() {
        return price;
    }

    public ComponentBean getTitle() {
        return title;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    public void setBottomBtn(ComponentBean bottomBtn) {
        this.bottomBtn = bottomBtn;
    }

    public void setCarTitle(ComponentBean carTitle) {
        this.carTitle = carTitle;
    }

    public void setLeftImg(ComponentBean leftImg) {
        this.leftImg = leftImg;
    }

    /**
     * As in Template19MsgBean, price is a ComponentBean rather than a numeric type, so it is
     * stored without conversion.
     */
    public void setPrice(ComponentBean price) {
        this.price = price;
    }

    public void setTitle(ComponentBean title) {
        this.title = title;
    }
}
