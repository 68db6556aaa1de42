/*
 * Carries a card with a title, description and right label as single WidgetBeans and a list of
 * bottom buttons. Accessors only store and return references, with no defaults.
 */
package com.cylavik.im.imsdk.bean.card.template;

import com.cylavik.im.imsdk.bean.card.WidgetBean;

import java.util.List;

public class TemplateTextLinkCard {

    //标题
    WidgetBean title;
    //描述
    WidgetBean desc;
    //右侧文字
    WidgetBean rightLabel;
    //底部按钮
    List<WidgetBean> bottomBtn;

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

    /**
     * A list, so the card can carry several buttons or none; it is null when never set.
     */
    public List<WidgetBean> getBottomBtn() {
        return bottomBtn;
    }

    public void setBottomBtn(List<WidgetBean> bottomBtn) {
        this.bottomBtn = bottomBtn;
    }

    public WidgetBean getRightLabel() {
        return rightLabel;
    }

    public void setRightLabel(WidgetBean rightLabel) {
        this.rightLabel = rightLabel;
    }
}
