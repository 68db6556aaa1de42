/*
 * Holds a used-car marketing card with four single components: title, description, image and one
 * bottom button; fields have package access and no toString is defined.
 */
package com.cylavik.im.imsdk.bean.kf;

/**
 * 卡片模版--二手车营销卡片
 */
public class Template15MsgBean {

    /**
     * 标题
     */
    ComponentBean title;

    /**
     * 描述
     */
    ComponentBean desc;

    /**
     * 图片
     */
    ComponentBean image;

    /**
     * 按钮
     */
    ComponentBean bottomBtn;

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

    public ComponentBean getImage() {
        return image;
    }

    public void setImage(ComponentBean image) {
        this.image = image;
    }

    /**
     * Unlike the list-valued bottomBtn of the other templates here, this slot holds a single
     * component.
     */
    public ComponentBean getBottomBtn() {
        return bottomBtn;
    }

    public void setBottomBtn(ComponentBean bottomBtn) {
        this.bottomBtn = bottomBtn;
    }
}
