/*
 * Data holder for a card definition: code, name, style, content and content type, how opening it
 * is handled with URLs for each platform, a width-height ratio string, business ids and several
 * extension-config strings. The fields have package access, so classes in this package can read
 * them directly as well as through the accessors. No method validates or converts a value.
 */
package com.cylavik.im.model.remote.bean;

public class CardInfo {
    //卡片基本信息
    //卡片code
    String cardCode;
    //卡片名称
    String cardName;
    //样式
    int styleType;
    //卡片内容
    String cardContent;
    /**
     * Kept as a String, while styleType and callbackOpenType are ints.
     */
    String contentType;
    //跳转
    int callbackOpenType;
    String openUrlIos;
    String openUrlAndroid;
    String openUrlWeb;
    /**
     * Stored as raw text; nothing here parses it into numbers.
     */
    String wideHighRatio;
    /**
     * Like ext_config and business_ext_config, an opaque string; any structure inside is left to
     * the code that reads it.
     */
    String bs_ext_config;



    //业务id
    String businessId;
    String businessLineId;
    String ext_config;

    //具体业务需要的信息
    String business_ext_config;

    public String getOpenUrlWeb() {
        return openUrlWeb;
    }

    public void setOpenUrlWeb(String openUrlWeb) {
        this.openUrlWeb = openUrlWeb;
    }

    public String getExt_config() {
        return ext_config;
    }

    public void setExt_config(String ext_config) {
        this.ext_config = ext_config;
    }

    public String getBusiness_ext_config() {
        return business_ext_config;
    }

    public void setBusiness_ext_config(String business_ext_config) {
        this.business_ext_config = business_ext_config;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessLineId() {
        return businessLineId;
    }

    public void setBusinessLineId(String businessLineId) {
        this.businessLineId = businessLineId;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getCardContent() {
        return cardContent;
    }

    public void setCardContent(String cardContent) {
        this.cardContent = cardContent;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public int getStyleType() {
        return styleType;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * The accessor pair is named for openType while the field is callbackOpenType, so a
     * bean-property tool sees openType but a field-based JSON mapper uses callbackOpenType;
     * renaming either side changes which key is matched.
     */
    public int getOpenType() {
        return callbackOpenType;
    }

    public void setOpenType(int callbackOpenType) {
        this.callbackOpenType = callbackOpenType;
    }

    public String getOpenUrlAndroid() {
        return openUrlAndroid;
    }

    public void setOpenUrlAndroid(String openUrlAndroid) {
        this.openUrlAndroid = openUrlAndroid;
    }

    public String getOpenUrlIos() {
        return openUrlIos;
    }

    public void setOpenUrlIos(String openUrlIos) {
        this.openUrlIos = openUrlIos;
    }

    public String getWideHighRatio() {
        return wideHighRatio;
    }

    public void setWideHighRatio(String wideHighRatio) {
        this.wideHighRatio = wideHighRatio;
    }

    public String getBs_ext_config() {
        return bs_ext_config;
    }

    public void setBs_ext_config(String bs_ext_config) {
        this.bs_ext_config = bs_ext_config;
    }
}
