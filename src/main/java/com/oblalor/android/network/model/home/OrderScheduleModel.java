/*
 * Holds the order schedule entry: image, link, text, address and the order flag.
 */
package com.oblalor.android.network.model.home;

import com.alibaba.fastjson.annotation.JSONField;

public class OrderScheduleModel {

    /**
     * The order field equals this value when the work-order info is to be shown.
     */
    public static final String SHOW_ORDER = "1";

    @JSONField(name = "img")
    public String img;
    @JSONField(name = "url")
    public String url;
    @JSONField(name = "text")
    public String text;
    @JSONField(name = "addr")
    public String addr;
    @JSONField(name = "order")
    public String order;// 是否展示工单信息"1"表示展示，"0"表示不展示
}
