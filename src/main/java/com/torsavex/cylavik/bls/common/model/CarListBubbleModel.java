/*
 * Maps a JSON "list" array into bubble buttons, each with a type, image size, text, link, login
 * flag, position and tracking string.
 */
package com.torsavex.cylavik.bls.common.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CarListBubbleModel {


    @JSONField(name = "list")
    public List<BubbleBtnBean> mBubbleList;

    public static class BubbleBtnBean {
        @JSONField(name = "type")
        public int type;

        @JSONField(name = "img")
        public String mImg;

        @JSONField(name = "text")
        public String mText;

        @JSONField(name = "url")
        public String mUrl;

        /**
         * The JSON keys width and height fill imgWidth and imgHeight, so renaming these fields
         * does not change the keys.
         */
        @JSONField(name = "width")
        public int imgWidth;

        @JSONField(name = "height")
        public int imgHeight;

        @JSONField(name = "needLogin")
        public int needLogin;

        @JSONField(name = "pos")
        public String pos;

        @JSONField(name = "trackInfo")
        public String trackInfo;
    }

}
