/*
 * Mutable holder for one ActionBean and three ComponentBean parts: a description, an image and a
 * title. It performs no checks or conversion, and each getter returns the reference its setter
 * last stored, or null.
 */
package com.cylavik.im.imsdk.bean.kf;

public class Template25MsgBean {
    /**
     *      跳转链接
     */
    private ActionBean action;

    /**
     *      描述
     */
    private ComponentBean desc;

    /**
     *      图片
     */
    private ComponentBean image;

    /**
     *      标题
     */
    private ComponentBean title;

    public ActionBean getAction() {
        return action;
    }

    public ComponentBean getDesc() {
        return desc;
    }

    public ComponentBean getImage() {
        return image;
    }

    public ComponentBean getTitle() {
        return title;
    }

    /**
     * The fields match Template19MsgBean except that desc and image take the place of price and
     * leftImg.
     */
    public void setAction(ActionBean action) {
        this.action = action;
    }

    public void setDesc(ComponentBean desc) {
        this.desc = desc;
    }

    public void setImage(ComponentBean image) {
        this.image = image;
    }

    public void setTitle(ComponentBean title) {
        this.title = title;
    }
}
