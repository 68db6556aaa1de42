/*
 * Floating button on the filter page: styleType chooses white or green, and optType chooses the
 * list, chat or H5 action, using url, title and imPos.
 */
package com.cylavik.collect.model;

import com.alibaba.fastjson.annotation.JSONField;

public class FavFilterBtnModel {
    public static final int STYLE_TYPE_WHITE = 1; // 白色
    public static final int STYLE_TYPE_GREEN = 2; // 绿色
    // 点击事件
    public static final int OPT_TYPE_BUY_LIST = 1; // 跳转车源列表
    public static final int OPT_TYPE_CHAT = 2;// 联系卖家
    public static final int OPT_TYPE_OPEN_URL = 3; // 跳转H5

    @JSONField(name = "styleType")
    public int styleType;
    /**
     * Read from the JSON key type and compared with the OPT_TYPE_ codes.
     */
    @JSONField(name = "type")
    public int optType;
    @JSONField(name = "goToUrl")
    public String url;
    @JSONField(name = "buttonName")
    public String title;

    // IM 里面的位置信息
    @JSONField(name = "pos")
    public String imPos;
}
