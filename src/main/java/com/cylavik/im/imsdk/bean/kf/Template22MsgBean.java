/*
 * Carries five ComponentBean parts of one card, title area, image, name, description and bottom
 * button, with getters and setters only. No field depends on another, and any part that was never
 * set reads back as null.
 */
package com.cylavik.im.imsdk.bean.kf;

public class Template22MsgBean {
    /**
     *   标题区
     */
    private ComponentBean title;

    /**
     *   图片
     */
    private ComponentBean image;

    /**
     *   名称
     */
    private ComponentBean name;

    /**
     *   描述
     */
    private ComponentBean desc;

    /**
     *   底部按钮
     */
    private ComponentBean bottomBtn;

    public ComponentBean getBottomBtn() {
        return bottomBtn;
    }

    public ComponentBean getDesc() {
        return desc;
    }

    public ComponentBean getImage() {
        return image;
    }

    public ComponentBean getName() {
        return name;
    }

    public ComponentBean getTitle() {
        return title;
    }

    public void setBottomBtn(ComponentBean bottomBtn) {
        this.bottomBtn = bottomBtn;
    }

    public void setDesc(ComponentBean desc) {
        this.desc = desc;
    }

    /**
     * Stores the given component reference without copying it, so a later change to that object
     * shows through getImage.
     */
    public void setImage(ComponentBean image) {
        this.image = image;
    }

    public void setName(ComponentBean name) {
        this.name = name;
    }

    public void setTitle(ComponentBean title) {
        this.title = title;
    }
}
