/*
 * Holds a card message's ids and its card data as unparsed JSON text. Nothing here parses or
 * checks cardData against templateId; the reader of this bean does that.
 */
package com.cylavik.im.imsdk.bean.kf;

/**
 * 卡片消息的内容：模版与样式编号，以及按模版解析的卡片数据（JSON）
 */
public class MsgContentBean {

    /**
     * 卡片编号
     */
    String cardId;

    /**
     * 卡片模版编号，决定 cardData 解析成哪个 TemplateNMsgBean
     */
    int templateId;

    /**
     * 卡片样式编号
     */
    int styleId;

    /**
     * 卡片数据，JSON 字符串
     */
    String cardData;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public int getStyleId() {
        return styleId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    /**
     * Returns the raw string, which is null until set; callers must handle null and empty text
     * before parsing.
     */
    public String getCardData() {
        return cardData;
    }

    public void setCardData(String cardData) {
        this.cardData = cardData;
    }

}
