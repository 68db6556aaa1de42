/*
 * Plain data holder for the car source authorization prompt, all bound by fastjson names. It
 * carries a show flag, a background, a tip, button texts for both states, titles, and a disturb
 * tip with its interval.
 */
package com.torsavex.cylavik.bl.wares.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 车源授权
 */

public class BuyListAuthModel {
    @JSONField(name = "isShow")
    public int isShow;                  //是否显示

    @JSONField(name = "bgImage")
    public String bgImage;              //背景图片

    @JSONField(name = "tip")
    public String tip;                  //提示语

    @JSONField(name = "btnText")
    public String btnText;              //按钮文字

    @JSONField(name = "btnTextOk")
    public String btnTextOk;            //已授权按钮提示

    @JSONField(name = "tipIcon")
    public String tipIcon;              //icon

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "subTitle")
    public String subTitle;

    @JSONField(name = "disturbTip")
    public String disturbTip;           //打扰话术

    @JSONField(name = "disturbTimeInterval")
    public int disturbTimeInterval;     //打扰间隔
}
