/*
 * Holds four parts for one card: an ActionBean and three ComponentBean values for a left image, a
 * price and a title. It only stores and returns them, with no validation, so unset parts read as
 * null.
 */
package com.cylavik.im.imsdk.bean.kf;

public class Template19MsgBean {
    /**
     *      跳转链接
     */
    private ActionBean action;

    /**
     *      图片
     */
    private ComponentBean leftImg;

    /**
     *      价格
     */
    private ComponentBean price;

    /**
     *      标题
     */
    private ComponentBean title;

    public ActionBean getAction() {
        return action;
    }

    public ComponentBean getLeftImg() {
        return leftImg;
    }

    public ComponentBean getPrice() {
        return price;
    }

    public ComponentBean getTitle() {
        return title;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    public void setLeftImg(ComponentBean leftImg) {
        this.leftImg = leftImg;
    }

    /**
     * The price is kept as a ComponentBean rather than a number, so no arithmetic or formatting
     * happens here.
     */
    public void setPrice(ComponentBean price) {
        this.price = price;
    }

    public void setTitle(ComponentBean title) {
        this.title = title;
    }
}
