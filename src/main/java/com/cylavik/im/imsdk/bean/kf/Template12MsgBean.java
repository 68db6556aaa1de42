/*
 * Holds the parts of a used-car mileage card: a left column with image, title, label and
 * description, a right column with an avatar and a list of description parts, an info list, bottom
 * buttons, and a phone number string. Separate title and leftTitle fields hold the merchant-view
 * and user-view titles. The fields have package access, so code in the same package can read or
 * write them directly without the accessors. No toString is defined, so printing gives Object's
 * class-name-and-hash form.
 */
package com.cylavik.im.imsdk.bean.kf;

import java.util.List;

/**
 * 卡片模版--二手车垂直里程卡片消息
 */
public class Template12MsgBean {

    /**
     * 左侧图片
     */
    ComponentBean leftImg;

    /**
     * 商家视角title
     */
    ComponentBean title;

    /**
     * 左侧标题（用户视角）
     */
    ComponentBean leftTitle;

    /**
     * 左侧标签
     */
    ComponentBean leftLabel;

    /**
     * 左侧描述
     */
    ComponentBean leftDesc;

    /**
     * 右侧头像
     */
    ComponentBean rightImg;

    /**
     * 右侧描述
     */
    List<ComponentBean> rightDesc;

    /**
     * 信息列表
     */
    List<ComponentBean> infoList;

    /**
     * 底部按钮
     */
    List<ComponentBean> bottomBtn;

    /**
     * 卡片上的电话
     */
    String crmPhone;

    /**
     * Merchant-view title; it is independent of leftTitle, and setting one leaves the other
     * unchanged.
     */
    public ComponentBean getTitle() {
        return title;
    }

    public void setTitle(ComponentBean title) {
        this.title = title;
    }

    public ComponentBean getLeftImg() {
        return leftImg;
    }

    public void setLeftImg(ComponentBean leftImg) {
        this.leftImg = leftImg;
    }

    public ComponentBean getLeftTitle() {
        return leftTitle;
    }

    public void setLeftTitle(ComponentBean leftTitle) {
        this.leftTitle = leftTitle;
    }

    public ComponentBean getLeftLabel() {
        return leftLabel;
    }

    public void setLeftLabel(ComponentBean leftLabel) {
        this.leftLabel = leftLabel;
    }

    public ComponentBean getLeftDesc() {
        return leftDesc;
    }

    public void setLeftDesc(ComponentBean leftDesc) {
        this.leftDesc = leftDesc;
    }

    public ComponentBean getRightImg() {
        return rightImg;
    }

    public void setRightImg(ComponentBean rightImg) {
        this.rightImg = rightImg;
    }

    /**
     * Returns the stored list by reference, or null if it was never set.
     */
    public List<ComponentBean> getRightDesc() {
        return rightDesc;
    }

    public void setRightDesc(List<ComponentBean> rightDesc) {
        this.rightDesc = rightDesc;
    }

    /**
     * Info entries stay in the order of the list that was passed in.
     */
    public List<ComponentBean> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<ComponentBean> infoList) {
        this.infoList = infoList;
    }

    public List<ComponentBean> getBottomBtn() {
        return bottomBtn;
    }

    public void setBottomBtn(List<ComponentBean> bottomBtn) {
        this.bottomBtn = bottomBtn;
    }

    /**
     * The phone number is a plain string with no format check; null and empty values are kept as
     * given.
     */
    public String getCrmPhone() {
        return crmPhone;
    }

    public void setCrmPhone(String crmPhone) {
        this.crmPhone = crmPhone;
    }
}
