/*
 * Mutable holder for one ActionBean and two ComponentBean parts, a title and a top image. Each
 * getter returns whatever its setter last stored, or null if that setter was never called.
 */
package com.cylavik.im.imsdk.bean.kf;

public class Template16MsgBean {
    /**
     *     跳转链接
     */
    ActionBean action;

    /**
     *     标题
     */
    ComponentBean title;

    /**
     *     图片
     */
    ComponentBean topImg;

    public ActionBean getAction() {
        return action;
    }

    public ComponentBean getTitle() {
        return title;
    }

    public ComponentBean getTopImg() {
        return topImg;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    public void setTitle(ComponentBean title) {
        this.title = title;
    }

    public void setTopImg(ComponentBean topImg) {
        this.topImg = topImg;
    }
}
