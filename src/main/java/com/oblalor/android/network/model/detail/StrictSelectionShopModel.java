/*
 * Location entry parsed by fastjson. It holds coordinates, a name, distance and address, small and
 * parking images, two button labels, links, and description lines.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

/**
 * 严选车实体类
 */
public class StrictSelectionShopModel {

    /**
     * Coordinates are doubles and stay 0.0 when the keys are missing.
     */
    @JSONField(name = "lat")
    public double mLat;

    @JSONField(name = "lng")
    public double mLng;

    @JSONField(name = "name")
    public String name;//主标题

    @JSONField(name = "is_partner")
    public String isPartner;//是否是合作的金牌经销商

    @JSONField(name = "distance")
    public String distance;//距离

    @JSONField(name = "img")
    public String img;//网点小图

    @JSONField(name = "address")
    public String address;//地点

    /**
     * Two button labels are kept from separate keys: "btn_text" here and "button_text" in
     * buttonText.
     */
    @JSONField(name = "btn_text")
    public String btn_text;//按钮文字

    @JSONField(name = "on_sale_numbers")
    public String onSaleNumbers;//在售车辆

    @JSONField(name = "button_text")
    public String buttonText;//按钮文字

    @JSONField(name = "numbers")
    public String numbers;

    /**
     * The key "park_img" fills packImg, and "park_static_img" fills packStaticImg.
     */
    @JSONField(name = "park_img")
    public String packImg;//停靠点图

    @JSONField(name = "park_static_img")
    public String packStaticImg;//停车点图

    @JSONField(name = "district_name")
    public String districtName;

    @JSONField(name = "btn_url")
    public String btnUrl;

    @JSONField(name = "url")
    public String url;//网点跳转url

    @JSONField(name = "url_scheme")
    public String urlScheme;//网点跳转scheme

    /**
     * Defaults to an empty list when the "text" key is absent.
     */
    @JSONField(name = "text")
    public List<String> desc = Collections.emptyList();//网点的描述
}
