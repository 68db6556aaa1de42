/*
 * Carries the content of the upper car-source card. The top image, label icon, mark, title,
 * top-right text and bottom content are single WidgetBeans. The description, the two bottom lines
 * and the buttons are lists. Accessors only move references in and out, with no copying, checks or
 * defaults, so anything not set reads back as null.
 */
package com.cylavik.im.imsdk.bean.card.template;

import com.cylavik.im.imsdk.bean.card.WidgetBean;

import java.util.List;

/**
 * Shares title, labelIcon, mark, rightText, desc, bottomLine1 and bottomLine2 with
 * TemplateCarSourceDown; only this class has topImg, bottomBtn and bottomContent.
 */
public class TemplateCarSourceUp {

    //车图
    WidgetBean topImg;
    //标签
    WidgetBean labelIcon;
    //标记
    WidgetBean mark;
    //标题
    WidgetBean title;
    //描述
    List<WidgetBean> desc;
    //车源详情信息
    List<WidgetBean> bottomLine1;
    //车源商家信息
    List<WidgetBean> bottomLine2;
    //按钮
    List<WidgetBean> bottomBtn;
    //右上角文字
    WidgetBean rightText;
    /**
     * A single WidgetBean, unlike the list-typed bottomBtn above, so it holds one element or null.
     */
    WidgetBean bottomContent;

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

    public WidgetBean getMark() {
        return mark;
    }

    public void setMark(WidgetBean mark) {
        this.mark = mark;
    }

    public WidgetBean getTitle() {
        return title;
    }

    public WidgetBean getBottomContent() {
        return bottomContent;
    }

    public void setBottomContent(WidgetBean bottomContent) {
        this.bottomContent = bottomContent;
    }

    public void setTitle(WidgetBean title) {
        this.title = title;
    }

    public List<WidgetBean> getDesc() {
        return desc;
    }

    public void setDesc(List<WidgetBean> desc) {
        this.desc = desc;
    }

    public List<WidgetBean> getBottomLine1() {
        return bottomLine1;
    }

    public void setBottomLine1(List<WidgetBean> bottomLine1) {
        this.bottomLine1 = bottomLine1;
    }

    public List<WidgetBean> getBottomLine2() {
        return bottomLine2;
    }

    public void setBottomLine2(List<WidgetBean> bottomLine2) {
        this.bottomLine2 = bottomLine2;
    }

    /**
     * bottomBtn is a list here, while TemplateAddWxCard and TemplateOrderListCard use one
     * WidgetBean, so code shared across cards has to handle both shapes.
     */
    public List<WidgetBean> getBottomBtn() {
        return bottomBtn;
    }

    public void setBottomBtn(List<WidgetBean> bottomBtn) {
        this.bottomBtn = bottomBtn;
    }

    public WidgetBean getRightText() {
        return rightText;
    }

    public void setRightText(WidgetBean rightText) {
        this.rightText = rightText;
    }
}
