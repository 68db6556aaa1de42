/*
 * Serves as both the list wrapper and each car entry: the outer object fills cars and each entry
 * fills the car fields.
 */
package com.cylavik.liveroom.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

/**
 * 天降弹窗车信息
 */

public class LivePopCarInfo {

    /**
     * Defaults to an immutable empty list, so reading it needs no null check, but adding to it
     * throws.
     */
    @JSONField(name = "cars")
    public List<LivePopCarInfo> cars = Collections.emptyList();


    @JSONField(name = "car_id")
    public String  car_id;
    @JSONField(name = "car_name")
    public String  car_name;
    @JSONField(name = "car_img")
    public String  car_img;

    @JSONField(name = "car_price")
    public String  car_price;
    @JSONField(name = "action")
    public String action;
    //卖点面板弹窗操作
    @JSONField(name = "operate")
    public int operate = 0;
}
