/*
 * Holds the content of a shared-password card: validity, texts, price, image and link, parsed from
 * JSON.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

public class PasswordShareInfoModel {

    /**
     * The default of 1 remains when the response omits validStatus, so a missing key reads as the
     * normal state.
     */
    @JSONField(name = "validStatus")
    public int validStatus = 1;//1正常 3失效

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "content")
    public String content;

    @JSONField(name = "price")
    public String price;

    @JSONField(name = "btnText")
    public String btnText;

    @JSONField(name = "carImgUrl")
    public String carImgUrl;

    @JSONField(name = "link")
    public String link;

    //分享老司机的时候使用的内容
    @JSONField(name = "shareContent")
    public String shareContent;
}
