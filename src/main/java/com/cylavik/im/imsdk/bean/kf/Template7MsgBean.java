/*
 * Plain data holder for one card message: single components for title, bottom image, label icon,
 * mark and right text, component lists for the description and two bottom lines, and one
 * ActionBean. Each field has a getter and setter pair that stores or returns the reference with no
 * checks, so any field may be null until it is set.
 */
package com.cylavik.im.imsdk.bean.kf;

import java.util.List;

public class Template7MsgBean {
    private ComponentBean title;
    /**
     * The three list fields are kept by reference, so editing a list returned by a getter changes
     * this bean, and a list never set stays null.
     */
    private List<ComponentBean> desc;
    private List<ComponentBean> bottomLine1;
    private List<ComponentBean> bottomLine2;
    private ComponentBean bottomImg;
    private ComponentBean labelIcon;
    private ComponentBean mark;
    private ComponentBean rightText;
    /**
     * This is the only field that is not a component; it is stored and returned unchanged.
     */
    private ActionBean action;

    public ComponentBean getTitle() {
        return title;
    }

    public void setTitle(ComponentBean title) {
        this.title = title;
    }

    public List<ComponentBean> getDesc() {
        return desc;
    }

    public void setDesc(List<ComponentBean> desc) {
        this.desc = desc;
    }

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

    public ComponentBean getBottomImg() {
        return bottomImg;
    }

    public void setBottomImg(ComponentBean bottomImg) {
        this.bottomImg = bottomImg;
    }

    public ComponentBean getLabelIcon() {
        return labelIcon;
    }

    public void setLabelIcon(ComponentBean labelIcon) {
        this.labelIcon = labelIcon;
    }

    public ComponentBean getMark() {
        return mark;
    }

    public void setMark(ComponentBean mark) {
        this.mark = mark;
    }

    public ComponentBean getRightText() {
        return rightText;
    }

    public void setRightText(ComponentBean rightText) {
        this.rightText = rightText;
    }

    public ActionBean getAction() {
        return action;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    /**
     * Nested components print through their own toString, and a null field prints as the text
     * null.
     */
    @Override
    public String toString() {
        return "Template7MsgBean{" +
                "title=" + title +
                ", desc=" + desc +
                ", bottomLine1=" + bottomLine1 +
                ", bottomLine2=" + bottomLine2 +
                ", bottomImg=" + bottomImg +
                ", labelIcon=" + labelIcon +
                ", mark=" + mark +
                '}';
    }
}
