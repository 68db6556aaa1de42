/*
 * Carries the consultant card content. A title sits above two columns: the left column has an
 * image, title, label and description, and the right column has an image and a list of description
 * parts. The card also holds a list of info entries and a list of buttons. Every part is a
 * WidgetBean or a List<WidgetBean>. Accessors just assign and return references, so unset parts
 * are null and lists stay shared with whoever passed them in.
 */
package com.cylavik.im.imsdk.bean.card.template;

import com.cylavik.im.imsdk.bean.card.WidgetBean;

import java.util.List;

/**
 * leftDesc is a single WidgetBean but rightDesc is a list, so code reading the two sides must
 * treat them differently even though the names pair up.
 */
public class TemplateConsultantCard {

    //标题
    WidgetBean title;
    //左侧顾问图
    WidgetBean leftImg;
    //左侧标题
    WidgetBean leftTitle;
    //左侧标签
    WidgetBean leftLabel;
    //左侧描述
    WidgetBean leftDesc;
    //右侧图片
    WidgetBean rightImg;
    //右侧描述
    List<WidgetBean> rightDesc;
    //info列表
    List<WidgetBean>infoList;
    //按钮
    List<WidgetBean> bottomBtn;

    public WidgetBean getTitle() {
        return title;
    }

    public void setTitle(WidgetBean title) {
        this.title = title;
    }

    public WidgetBean getLeftImg() {
        return leftImg;
    }

    public void setLeftImg(WidgetBean leftImg) {
        this.leftImg = leftImg;
    }

    public WidgetBean getLeftTitle() {
        return leftTitle;
    }

    public void setLeftTitle(WidgetBean leftTitle) {
        this.leftTitle = leftTitle;
    }

    public WidgetBean getLeftLabel() {
        return leftLabel;
    }

    public void setLeftLabel(WidgetBean leftLabel) {
        this.leftLabel = leftLabel;
    }

    public WidgetBean getLeftDesc() {
        return leftDesc;
    }

    public void setLeftDesc(WidgetBean leftDesc) {
        this.leftDesc = leftDesc;
    }

    public WidgetBean getRightImg() {
        return rightImg;
    }

    public void setRightImg(WidgetBean rightImg) {
        this.rightImg = rightImg;
    }

    public List<WidgetBean> getRightDesc() {
        return rightDesc;
    }

    public void setRightDesc(List<WidgetBean> rightDesc) {
        this.rightDesc = rightDesc;
    }

    /**
     * infoList, rightDesc and bottomBtn can each be null or empty; nothing here turns null into an
     * empty list.
     */
    public List<WidgetBean> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<WidgetBean> infoList) {
        this.infoList = infoList;
    }

    public List<WidgetBean> getBottomBtn() {
        return bottomBtn;
    }

    public void setBottomBtn(List<WidgetBean> bottomBtn) {
        this.bottomBtn = bottomBtn;
    }
}
