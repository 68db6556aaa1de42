/*
 * Holds a card message: an id and name, numeric template and style ids, and card data and business
 * data kept as strings, with accessors and a toString that prints every field.
 */
package com.cylavik.im.model.remote.bean;

public class CardMsgBean {
    //模板的唯一标志
    private String cardId;
    //模板交易类型
    private String cardName;
    //模板id
    private int templateId;
    //样式id
    private int styleId;
    //卡片数据
    private String cardData;
    //生意线数据
    private String buesinessData;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardData() {
        return cardData;
    }

    public void setCardData(String cardData) {
        this.cardData = cardData;
    }

    public String getBuesinessData() {
        return buesinessData;
    }

    /**
     * templateId and styleId are ints, so a missing value reads as 0 rather than null, and an
     * absent id cannot be told apart from an id of 0.
     */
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

    public void setBuesinessData(String buesinessData) {
        this.buesinessData = buesinessData;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and ints are not, so a null string prints as 'null'
        // inside quotes while an unset id prints as a bare 0.
        return "CardMsgBean{" +
                "cardId='" + cardId + '\'' +
                ", cardName='" + cardName + '\'' +
                ", templateId=" + templateId +
                ", styleId=" + styleId +
                ", cardData='" + cardData + '\'' +
                ", buesinessData='" + buesinessData + '\'' +
                '}';
    }
}
