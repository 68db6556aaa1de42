/*
 * Carries a card with a top image and a content WidgetBean, plus lists for centre images, title
 * parts, labels and buttons. Accessors only pass references through, with no copying or defaults,
 * so unset parts read back as null.
 */
package com.cylavik.im.imsdk.bean.card.template;

import com.cylavik.im.imsdk.bean.card.WidgetBean;

import java.util.List;

public class TemplateKfCard {

    //顶图
    WidgetBean topImg;
    //中图列表
    List<WidgetBean> centerImg;
    //标题
    List<WidgetBean> title;
    //标签
    List<WidgetBean> label;
    //描述
    WidgetBean content;
    //按钮
    List<WidgetBean> bottomBtn;

    public WidgetBean getTopImg() {
        return topImg;
    }

    public void setTopImg(WidgetBean topImg) {
        this.topImg = topImg;
    }

    public List<WidgetBean> getCenterImg() {
        return centerImg;
    }

    public void setCenterImg(List<WidgetBean> centerImg) {
        this.centerImg = centerImg;
    }

    /**
     * title is a List here, while every other card class in this package holds its title as one
     * WidgetBean; this list may hold any number of entries, including none.
     */
    public List<WidgetBean> getTitle() {
        return title;
    }

    public void setTitle(List<WidgetBean> title) {
        this.title = title;
    }

    public List<WidgetBean> getLabel() {
        return label;
    }

    public void setLabel(List<WidgetBean> label) {
        this.label = label;
    }

    public WidgetBean getContent() {
        return content;
    }

    public void setContent(WidgetBean content) {
        this.content = content;
    }

    public List<WidgetBean> getBottomBtn() {
        return bottomBtn;
    }

    public void setBottomBtn(List<WidgetBean> bottomBtn) {
        this.bottomBtn = bottomBtn;
    }
}
