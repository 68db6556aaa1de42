/*
 * Maps a pop-up car recommendation: an operate code, one car's id, link, image, name and price,
 * and a nested cars list of the same type.
 */
package com.oblalor.android.network.model.video;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

/**
 * 弹出车源信息
 */
public class LivePopCarInfo {
    @JSONField(name = "operate")
    public int operate = 0;  //操作， 0展示，-1取消车辆推荐

    @JSONField(name = "car_id")
    public String car_id;

    @JSONField(name = "action")
    public String action;

    @JSONField(name = "car_img")
    public String car_img;

    @JSONField(name = "car_name")
    public String car_name;

    @JSONField(name = "car_price")
    public String car_price;

    /**
     * The list is recursive and defaults to the immutable empty list, so it is never null when
     * absent but cannot be appended to.
     */
    @JSONField(name = "cars")
    public List<LivePopCarInfo> cars = Collections.emptyList();
}
