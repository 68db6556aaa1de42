/*
 * Models a recommendation card with a title, a description, a list of bottom buttons and a
 * right-side label component, all stored and returned as given.
 */
package com.cylavik.im.imsdk.bean.kf;

import java.util.List;

/**
 * 推荐类卡片（Template5）
 */
public class Template5MsgBean {

    /**
     * 标题文字
     */
    private ComponentBean title;
    /**
     * 描述
     */
    private ComponentBean desc;

    /**
     * 底部按钮
     */
    private List<ComponentBean> bottomBtn;

    /**
     * Returns the stored list itself; modifying it changes this bean's buttons.
     */
    public List<ComponentBean> getBottomBtn() {
        return bottomBtn;
    }

    public void setBottomBtn(List<ComponentBean> bottomBtn) {
        this.bottomBtn = bottomBtn;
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

    /**
     * Right-side label component, null until set; declared after the other accessors, which has no
     * effect on behaviour.
     */
    private ComponentBean rightLabel;

    public ComponentBean getRightLabel() {
        return rightLabel;
    }

    public void setRightLabel(ComponentBean rightLabel) {
        this.rightLabel = rightLabel;
    }

    @Override
    public String toString() {
        return "Template5MsgBean{" +
                "title=" + title +
                ", desc=" + desc +
                ", bottomBtn=" + bottomBtn +
                '}';
    }
}
