/*
 * Binds a list of bubble buttons, each with text, an image, a URL, an integer type and an integer
 * login flag read from JSON.
 */
package com.oblalor.android.network.model.home;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/***  @description 车源列表 气泡图标 ***/

public class CarListBubbleModel {

    @JSONField(name = "list")
    public List<BubbleBtnBean> mBubbleList;

    public static class BubbleBtnBean {
        @JSONField(name = "text")
        public String mText;

        @JSONField(name = "img")
        public String mImg;

        @JSONField(name = "url")
        public String mUrl;

        @JSONField(name = "type")
        public int type;

        @JSONField(name = "needLogin")
        public int needLogin;

        /**
         * Has no JSONField annotation and a fixed default, so each button starts with the same
         * position string.
         */
        public String pos = "buy_car_list_right_bottom"; // for tracker
    }

}
