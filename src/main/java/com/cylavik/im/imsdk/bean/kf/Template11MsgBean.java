/*
 * Describes a mall-style card laid out top, middle and bottom: one top image, a list of center
 * images, lists for title parts and labels, a single content component, and a list of bottom
 * buttons. Singular slots hold one ComponentBean while plural slots hold lists, so code reading
 * the card must treat the two kinds differently. The bean performs no checks and only stores
 * references.
 */
package com.cylavik.im.imsdk.bean.kf;

import java.util.List;

/**
 * 商城类卡片模版（上中下结构）
 */
public class Template11MsgBean {
    /**
     * List fields keep the caller's reference; an empty list and null remain distinct values.
     */
    private ComponentBean topImg;
    private List<ComponentBean> centerImg;
    private List<ComponentBean> title;
    private List<ComponentBean> label;
    private ComponentBean content;
    private List<ComponentBean> bottomBtn;

    public ComponentBean getTopImg() {
        return topImg;
    }

    public void setTopImg(ComponentBean topImg) {
        this.topImg = topImg;
    }

    public List<ComponentBean> getCenterImg() {
        return centerImg;
    }

    public void setCenterImg(List<ComponentBean> centerImg) {
        this.centerImg = centerImg;
    }

    public List<ComponentBean> getTitle() {
        return title;
    }

    public void setTitle(List<ComponentBean> title) {
        this.title = title;
    }

    public List<ComponentBean> getLabel() {
        return label;
    }

    public void setLabel(List<ComponentBean> label) {
        this.label = label;
    }

    public ComponentBean getContent() {
        return content;
    }

    public void setContent(ComponentBean content) {
        this.content = content;
    }

    public List<ComponentBean> getBottomBtn() {
        return bottomBtn;
    }

    public void setBottomBtn(List<ComponentBean> bottomBtn) {
        this.bottomBtn = bottomBtn;
    }

    @Override
    public String toString() {
        // Lists print through their own toString, so two entries appear as [a, b], and a null list
        // prints as null.
        return "Template11MsgBean{" +
                "topImg=" + topImg +
                ", centerImg=" + centerImg +
                ", title=" + title +
                ", label=" + label +
                ", content=" + content +
                ", bottomBtn=" + bottomBtn +
                '}';
    }
}
