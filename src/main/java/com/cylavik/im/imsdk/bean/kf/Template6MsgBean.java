/*
 * Models a fixed-format card with the most slots among these templates: top image, label icon,
 * corner mark, title, a list of description lines, a bottom content area, two bottom component
 * lines, bottom buttons, right-side text and a card-wide click action. Single slots are
 * ComponentBean references and multi-part slots are lists, all defaulting to null. Setters keep
 * the references they receive, and getters hand back those same objects.
 */
package com.cylavik.im.imsdk.bean.kf;

import java.util.List;

/**
 * 固定格式卡片（Template6）
 */
public class Template6MsgBean {

    /**
     * 图片
     */
    private ComponentBean topImg;

    /**
     * 标签图标
     */
    private ComponentBean labelIcon;

    /**
     * 卡片上的角标
     */
    private ComponentBean mark;

    /**
     * 标题
     */
    private ComponentBean title;

    /**
     * 文字信息
     */
    private List<ComponentBean> desc;

    /**
     * 底部时间区或金额区
     */
    private ComponentBean bottomContent;

    /**
     * 底部组件第一行
     */
    private List<ComponentBean> bottomLine1;

    /**
     * 底部组件第二行
     */
    private List<ComponentBean> bottomLine2;

    /**
     * 底部按钮组件
     */
    private List<ComponentBean> bottomBtn;

    /**
     * 右侧标签
     */
    private ComponentBean rightText;

    /**
     * 点击卡片的点击事件
     */
    private ActionBean action;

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

    /**
     * Corner mark, kept apart from labelIcon; setting one leaves the other unchanged.
     */
    public ComponentBean getMark() {
        return mark;
    }

    public void setMark(ComponentBean mark) {
        this.mark = mark;
    }

    public ComponentBean getTitle() {
        return title;
    }

    public void setTitle(ComponentBean title) {
        this.title = title;
    }

    /**
     * Description lines are a list, so the card can show several, in the list's order.
     */
    public List<ComponentBean> getDesc() {
        return desc;
    }

    public void setDesc(List<ComponentBean> desc) {
        this.desc = desc;
    }

    /**
     * One component for either the time area or the amount area; the bean does not record which
     * kind it holds.
     */
    public ComponentBean getBottomContent() {
        return bottomContent;
    }

    public void setBottomContent(ComponentBean bottomContent) {
        this.bottomContent = bottomContent;
    }

    /**
     * First of two separate bottom rows; it may be null regardless of whether bottomLine2 is set.
     */
    public List<ComponentBean> getBottomLine1() {
        return bottomLine1;
    }

    public void setBottomLine1(List<ComponentBean> bottomLine1) {
        this.bottomLine1 = bottomLine1;
    }

    /**
     * Second bottom row, stored independently of the first.
     */
    public List<ComponentBean> getBottomLine2() {
        return bottomLine2;
    }

    public void setBottomLine2(List<ComponentBean> bottomLine2) {
        this.bottomLine2 = bottomLine2;
    }

    /**
     * Returns the stored list by reference, so edits through it change this card.
     */
    public List<ComponentBean> getBottomBtn() {
        return bottomBtn;
    }

    public void setBottomBtn(List<ComponentBean> bottomBtn) {
        this.bottomBtn = bottomBtn;
    }

    public ComponentBean getRightText() {
        return rightText;
    }

    public void setRightText(ComponentBean rightText) {
        this.rightText = rightText;
    }

    /**
     * Click action for the whole card, returned by reference and null until set.
     */
    public ActionBean getAction() {
        return action;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    @Override
    public String toString() {
        // Each component and list is printed through its own toString, and null fields print as
        // null.
        return "Template6MsgBean{" +
                "topImg=" + topImg +
                ", labelIcon=" + labelIcon +
                ", mark=" + mark +
                ", title=" + title +
                ", desc=" + desc +
                ", bottomContent=" + bottomContent +
                ", bottomLine1=" + bottomLine1 +
                ", bottomLine2=" + bottomLine2 +
                ", bottomBtn=" + bottomBtn +
                '}';
    }
}
