/*
 * Carries the content of the lower car-source card. The title, bottom image, label icon, mark and
 * top-right text are single WidgetBeans, while the description and the two bottom lines are lists
 * of WidgetBeans. Each getter returns the stored reference and each setter replaces it, so a list
 * passed in can still be changed by the caller, and the card sees that change. Nothing has a
 * default: unset parts and lists read back as null, not as empty.
 */
package com.cylavik.im.imsdk.bean.card.template;

import com.cylavik.im.imsdk.bean.card.WidgetBean;

import java.util.List;

/**
 * Compared with TemplateCarSourceUp, this class drops topImg, bottomBtn and bottomContent and adds
 * bottomImg; every other field has the same name and type.
 */
public class TemplateCarSourceDown {

    //标题
    WidgetBean title;
    //描述
    List<WidgetBean> desc;
    //车源详情信息
    List<WidgetBean> bottomLine1;
    //车源商家信息
    List<WidgetBean> bottomLine2;
    //左下角图标
    WidgetBean bottomImg;
    //标签
    WidgetBean labelIcon;
    //标记
    WidgetBean mark;
    //右上角文字
    WidgetBean rightText;

    public WidgetBean getTitle() {
        return title;
    }

    public void setTitle(WidgetBean title) {
        this.title = title;
    }

    /**
     * desc, bottomLine1 and bottomLine2 may each be null when not set, so code that iterates them
     * has to check first.
     */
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

    public WidgetBean getBottomImg() {
        return bottomImg;
    }

    public void setBottomImg(WidgetBean bottomImg) {
        this.bottomImg = bottomImg;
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

    public WidgetBean getRightText() {
        return rightText;
    }

    public void setRightText(WidgetBean rightText) {
        this.rightText = rightText;
    }
}
