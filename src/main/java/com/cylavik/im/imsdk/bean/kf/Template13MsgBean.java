/*
 * Holds the parts of a used-car final-payment card: a merchant avatar, a corner label, title,
 * description, a list of price components, payment-method text, right-side amount text, and one
 * click action. Display slots are ComponentBean references, and the tap behaviour is described by
 * an ActionBean. Fields have package access, and there is no toString.
 */
package com.cylavik.im.imsdk.bean.kf;

import java.util.List;

/**
 * 卡片模版--二手车尾款卡
 */
public class Template13MsgBean {

    /**
     * 左上角商家头像链接
     */
    ComponentBean topImg;

    /**
     * 左上角标签
     */
    ComponentBean labelIcon;

    /**
     * Title component; like the other slots it stays null until set.
     */
    ComponentBean title;

    /**
     * 描述信息
     */
    ComponentBean desc;

    /**
     * 价格信息
     */
    List<ComponentBean> priceText;

    /**
     * 支付方式
     */
    ComponentBean paymentText;

    /**
     * 右侧金额展示
     */
    ComponentBean rightText;

    /**
     * 点击事件
     */
    ActionBean action;

    public ComponentBean getTopImg() {
        return topImg;
    }

    public void setTopImg(ComponentBean topImg) {
        this.topImg = topImg;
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
     * A list, so one price can be made of several components, kept in the list's order.
     */
    public List<ComponentBean> getPriceText() {
        return priceText;
    }

    public void setPriceText(List<ComponentBean> priceText) {
        this.priceText = priceText;
    }

    public ComponentBean getPaymentText() {
        return paymentText;
    }

    public void setPaymentText(ComponentBean paymentText) {
        this.paymentText = paymentText;
    }

    public ComponentBean getRightText() {
        return rightText;
    }

    public void setRightText(ComponentBean rightText) {
        this.rightText = rightText;
    }

    /**
     * Returns the stored ActionBean itself, so changing its fields through the result changes this
     * card's action.
     */
    public ActionBean getAction() {
        return action;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }
}
