/*
 * Carries a card with a top image, label icon, title, description, payment text and right text as
 * single WidgetBeans, plus a list of price texts. Accessors only store and return references, with
 * no copying or defaults, so parts not set read back as null.
 */
package com.cylavik.im.imsdk.bean.card.template;

import com.cylavik.im.imsdk.bean.card.WidgetBean;

import java.util.List;

/**
 * Fields are package-private, so same-package code can write them without going through the
 * setters.
 */
public class TemplateSingleCard {

    //顶图
    WidgetBean topImg;
    //标签
    WidgetBean labelIcon;
    //标题
    WidgetBean title;
    //描述
    WidgetBean desc;
    //交易价、分期价
    List<WidgetBean> priceText;
    //分期文案
    WidgetBean paymentText;
    //右侧文案
    WidgetBean rightText;

    public WidgetBean getTopImg() {
        return topImg;
    }

    public void setTopImg(WidgetBean topImg) {
        this.topImg = topImg;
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

    /**
     * priceText is the only list in this card; no empty default is set, so callers must check it
     * for null before iterating.
     */
    public List<WidgetBean> getPriceText() {
        return priceText;
    }

    public void setPriceText(List<WidgetBean> priceText) {
        this.priceText = priceText;
    }

    public WidgetBean getPaymentText() {
        return paymentText;
    }

    public void setPaymentText(WidgetBean paymentText) {
        this.paymentText = paymentText;
    }

    public WidgetBean getRightText() {
        return rightText;
    }

    public void setRightText(WidgetBean rightText) {
        this.rightText = rightText;
    }
}
