/*
 * Holds the four parts of a card as single WidgetBeans: title, description, image and bottom
 * button. Getters and setters only read and write the fields, so any part not set stays null.
 */
package com.cylavik.im.imsdk.bean.card.template;

import com.cylavik.im.imsdk.bean.card.WidgetBean;

//加微信的卡片
public class TemplateAddWxCard {

    /**
     * The fields are package-private, so other classes in this package can read or write them
     * directly without the accessors.
     */
    WidgetBean title;//标题
    WidgetBean desc;//描述
    WidgetBean image;//图片
    /**
     * Unlike the list-typed bottomBtn in most other cards here, this card holds exactly one button
     * or null.
     */
    WidgetBean bottomBtn;//底部按钮

    public WidgetBean getTitle() {
        return title;
    }

    public void setTitle(WidgetBean title) {
        this.title = title;
    }

    public WidgetBean getDesc() {
        return desc;
    }

    public void setDesc(WidgetBean desc) {
        this.desc = desc;
    }

    public WidgetBean getImage() {
        return image;
    }

    public void setImage(WidgetBean image) {
        this.image = image;
    }

    public WidgetBean getBottomBtn() {
        return bottomBtn;
    }

    public void setBottomBtn(WidgetBean bottomBtn) {
        this.bottomBtn = bottomBtn;
    }
}
