/*
 * Carries the buy-list authentication prompt read by fastjson: icon, tip, background, two button
 * texts, a disturb tip and interval, and a title pair. isShow and disturbTimeInterval are ints, so
 * absent keys read as 0.
 */
package com.oblalor.android.network.model.list;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 买车列表页，认证接口
 */
public class BuyListAuthModel {

    /**
     * 认证icon
     */
    @JSONField(name = "tipIcon")
    public String tipIcon;

    /**
     * 提示文字
     */
    @JSONField(name = "tip")
    public String tip;

    /**
     * 提示背景图
     */
    @JSONField(name = "bgImage")
    public String bgImage;

    /**
     * 立即认证按钮文案（显示）
     */
    @JSONField(name = "btnText")
    public String btnText;

    /**
     * 打扰描述
     */
    @JSONField(name = "disturbTip")
    public String disturbTip;

    /**
     * 是否显示
     */
    @JSONField(name = "isShow")
    public int isShow;

    /**
     * 认证按钮文案（不显示）
     */
    @JSONField(name = "btnTextOk")
    public String btnTextOk;

    /**
     * 打扰时间间隔单位：H
     */
    @JSONField(name = "disturbTimeInterval")
    public int disturbTimeInterval;

    /**
     * title and subTitle bind to keys of the same name and have no default text.
     */
    @JSONField(name = "title")
    public String title;

    @JSONField(name = "subTitle")
    public String subTitle;
}
