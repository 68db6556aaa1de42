/*
 * Carries a card whose title, description and left image are single WidgetBeans, with lists for
 * the right-side text, two bottom lines and bottom buttons. Accessors only store and return
 * references. Its fields match TemplateEntranceUserCard's by name and type, but the two classes
 * share no parent type, so one cannot be passed where the other is expected.
 */
package com.cylavik.im.imsdk.bean.card.template;

import com.cylavik.im.imsdk.bean.card.WidgetBean;

import java.util.List;

/**
 * Fields are package-private, so same-package code can set them directly and skip the setters.
 */
public class TemplateEntranceSystemCard {
    //标题
    WidgetBean title;
    //描述
    WidgetBean desc;
    //左侧图片
    WidgetBean leftImg;
    //右侧文字
    List<WidgetBean>rightText;
    //车源详情信息
    List<WidgetBean> bottomLine1;
    //底部按钮
    List<WidgetBean> bottomBtn;

    public WidgetBean getLeftImg() {
        return leftImg;
    }

    public void setLeftImg(WidgetBean leftImg) {
        this.leftImg = leftImg;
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

    public List<WidgetBean> getRightText() {
        return rightText;
    }

    public void setRightText(List<WidgetBean> rightText) {
        this.rightText = rightText;
    }

    public List<WidgetBean> getBottomLine1() {
        return bottomLine1;
    }

    public void setBottomLine1(List<WidgetBean> bottomLine1) {
        this.bottomLine1 = bottomLine1;
    }

    /**
     * bottomLine2 is declared further down, after these accessors; its position in the class body
     * has no effect on behaviour.
     */
    public List<WidgetBean> getBottomLine2() {
        return bottomLine2;
    }

    public void setBottomLine2(List<WidgetBean> bottomLine2) {
        this.bottomLine2 = bottomLine2;
    }

    //车源商家信息
    List<WidgetBean> bottomLine2;

    public List<WidgetBean> getBottomBtn() {
        return bottomBtn;
    }

    public void setBottomBtn(List<WidgetBean> bottomBtn) {
        this.bottomBtn = bottomBtn;
    }
}
