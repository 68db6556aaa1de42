/*
 * Models an order card with a left image, title and description, a list of right-side text, two
 * bottom lines of components, bottom buttons and one click action for the whole card. Each line
 * and button group is a list, so a slot can carry several components. The bean only stores
 * references, defaults every field to null and has no toString.
 */
package com.cylavik.im.imsdk.bean.kf;

import java.util.List;

/**
 * 订单卡片（Template2）
 */
public class Template2MsgBean {

    /**
     * 左侧图片
     */
    private ComponentBean leftImg;
    /**
     * 左侧标题文字
     */
    private ComponentBean title;
    /**
     * 左侧描述文字
     */
    private ComponentBean desc;
    /**
     * 右侧文描
     */
    private List<ComponentBean> rightText;
    /**
     * 电商订单号、车牌号
     */
    private List<ComponentBean> bottomLine1;
    /**
     * 金额、时间、车型等
     */
    private List<ComponentBean> bottomLine2;
    /**
     * 底部按钮
     */
    private List<ComponentBean> bottomBtn;
    /**
     * 卡片点击事件
     */
    private ActionBean action;

    public ComponentBean getLeftImg() {
        return leftImg;
    }

    public void setLeftImg(ComponentBean leftImg) {
        this.leftImg = leftImg;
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

    public List<ComponentBean> getRightText() {
        return rightText;
    }

    public void setRightText(List<ComponentBean> rightText) {
        this.rightText = rightText;
    }

    /**
     * bottomLine1 and bottomLine2 are independent lists; setting one never touches the other, and
     * either may stay null.
     */
    public List<ComponentBean> getBottomLine1() {
        return bottomLine1;
    }

    public void setBottomLine1(List<ComponentBean> bottomLine1) {
        this.bottomLine1 = bottomLine1;
    }

    public List<ComponentBean> getBottomLine2() {
        return bottomLine2;
    }

    public void setBottomLine2(List<ComponentBean> bottomLine2) {
        this.bottomLine2 = bottomLine2;
    }

    public List<ComponentBean> getBottomBtn() {
        return bottomBtn;
    }

    public void setBottomBtn(List<ComponentBean> bottomBtn) {
        this.bottomBtn = bottomBtn;
    }

    /**
     * Returns the stored reference, so edits to the returned ActionBean change this card.
     */
    public ActionBean getAction() {
        return action;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }
}
