/*
 * Holds the contact-authorization prompt: the isShow value, title and subtitle, paired hint and
 * button texts for the authorized and unauthorized states, and a background image.
 */
package com.oblalor.android.network.model.home;

import com.alibaba.fastjson.annotation.JSONField;

public class HomeUserContactAuthModel {
    /**
     * Read as an int from the JSON, not a boolean.
     */
    @JSONField(name = "isShow")
    public int isShow;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "subTitle")
    public String subTitle;
    @JSONField(name = "intro")
    public String intro; // 已授权提示文案
    @JSONField(name = "intro2")
    public String intro2; // 未授权提示文案
    @JSONField(name = "btnText")
    public String btnText; // 未授权按钮文案
    @JSONField(name = "btnTextOk")
    public String btnTextOk; // 已授权按钮文案
    @JSONField(name = "bgImage")
    public String bgImage; // 背景图
}
