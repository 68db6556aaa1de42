package com.torsavex.cylavik.bl.wares.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 直营店品牌心智
 */
public class SelfBrandMindModel {
    // 背景大图
    @JSONField(name = "bgIcon")
    public String bgImg;
    // 统一图标
    @JSONField(name = "titleIcon")
    public String titleImg;
    // 标识符和统一描述
    @JSONField(name = "desc")
    public String storeDesc;
    // 背景渐变色
    @JSONField(name = "descBg")
    public List<String> descBgGradient;
    // 特征dis和图标（list）
    @JSONField(name = "tag")
    public List<SelfBrandSubDescModel> subDescList;
    // 查看详情按钮图标
    @JSONField(name = "buttonIcon")
    public String btnImg;
    // 详情页跳转链接
    @JSONField(name = "jumpUrl")
    public String jumpUrl;
}
