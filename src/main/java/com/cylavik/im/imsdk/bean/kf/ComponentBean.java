/*
 * One card component, with the same type used for a card's style list and its data list. The
 * numeric style fields use 0 to mean unset. The fields are package-private, so code in this
 * package can reach them without the accessors. title and subTitle hold WidgetBean, which extends
 * this class, so a detail item's lines carry the full component field set. Nesting can also go
 * deeper, since a title may have its own title.
 */
package com.cylavik.im.imsdk.bean.kf;

import com.cylavik.im.imsdk.bean.card.WidgetBean;

/**
 * 卡片中的一个组件（文本、图片或按钮），样式缺省时取卡片的样式
 */
public class ComponentBean {

    /**
     * 组件类型：text、image、button 等
     */
    String type;

    /**
     * 文本内容
     */
    String text;

    /**
     * 图片地址
     */
    String url;

    /**
     * 宽度，单位 dp；0 表示取卡片的样式
     */
    int width;

    /**
     * 高度，单位 dp；0 表示取卡片的样式
     */
    int height;

    /**
     * 字号；0 表示取卡片的样式
     */
    int textSize;

    /**
     * 文字颜色，如 #333333
     */
    String textColor;

    /**
     * 文字样式，如 bold
     */
    String textStyle;

    /**
     * 背景颜色
     */
    String backgroundColor;

    /**
     * 点击行为
     */
    ActionBean action;

    /**
     * 明细项的标题与副标题（如销售顾问卡片的明细）；两者与组件字段相同，样式列表与数据列表共用此类型
     */
    WidgetBean title;

    /**
     * Null unless set, like title; it has the same field set as title.
     */
    WidgetBean subTitle;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the raw value, and 0 is passed back as is; whoever renders the component must
     * replace it with the card's style.
     */
    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(String textStyle) {
        this.textStyle = textStyle;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public ActionBean getAction() {
        return action;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    /**
     * Returns the nested object itself rather than a copy, so changes made through it alter this
     * component.
     */
    public WidgetBean getTitle() {
        return title;
    }

    public void setTitle(WidgetBean title) {
        this.title = title;
    }

    public WidgetBean getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(WidgetBean subTitle) {
        this.subTitle = subTitle;
    }
}
