/*
 * Maps a JSON response holding a list of popups, each with a key, texts, a target URL, an image
 * and an interval to the next popup.
 */
package com.oblalor.android.network.model.popup;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class MyTabPopupModel {

    /**
     * Has no default value, so it stays null when the response carries no list key.
     */
    @JSONField(name = "list")
    public List<SinglePopupModel> popList;


    /**
     * Static nested class, so fastjson can build each entry without an enclosing MyTabPopupModel.
     */
    public static class SinglePopupModel {

        /**
         * popupKey
         */
        @JSONField(name = "popupKey")
        public String popupKey;

        /**
         * 标题
         */
        @JSONField(name = "title")
        public String title;

        /**
         * 描述
         */
        @JSONField(name = "desc")
        public String desc;

        /**
         * 链接url
         */
        @JSONField(name = "goToUrl")
        public String goToUrl;

        /**
         * 图片地址
         */
        @JSONField(name = "imageUrl")
        public String imageUrl;

        /**
         * 相邻弹窗的时间间隔
         */
        @JSONField(name = "popupTimeInterval")
        public int popupDuration;


    }

}
