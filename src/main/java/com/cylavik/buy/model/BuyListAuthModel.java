/*
 * Plain data holder that fastjson fills from one JSON object, each field bound to the key in its
 * annotation; when a key is absent, the int fields stay 0 and the String fields stay null.
 */
package com.cylavik.buy.model;

import com.alibaba.fastjson.annotation.JSONField;

public class BuyListAuthModel {
    @JSONField(name = "isShow")
    public int isShow;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "subTitle")
    public String subTitle;
    @JSONField(name = "tipIcon")
    public String tipIcon;
    @JSONField(name = "tip")
    public String tip;
    @JSONField(name = "disturbTimeInterval")
    public int disturbTimeInterval;
    @JSONField(name = "disturbTip")
    public String disturbTip;
    @JSONField(name = "btnText")
    public String btnText;
    @JSONField(name = "btnTextOk")
    public String btnTextOk;
    @JSONField(name = "bgImage")
    public String bgImage;
}
