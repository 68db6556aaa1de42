/*
 * fastjson-mapped data for the key-function module: the "menus" array becomes the grid entries in
 * list, and "banner" becomes rightBannerModel.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.keyfunc;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.cylavik.bl.customer.uc.mine.model.MineItemModel;

import java.io.Serializable;
import java.util.List;

public class KeyFuncModel implements Serializable {

    public static class RightBannerModel implements Serializable {
        @JSONField(name = "title")
        public String title;

        /**
         * JSON keys differ from field names here: "url" fills linkUrl and "img" fills imgUrl,
         * which are the values the fragment uses for navigation and the image.
         */
        @JSONField(name = "url")
        public String linkUrl;

        @JSONField(name = "img")
        public String imgUrl;

        @JSONField(name = "imgWidth")
        public String imgWidth;

        @JSONField(name = "imgHeight")
        public String imgHeight;

        @JSONField(name = "desc")
        public String desc;
    }

    @JSONField(name ="menus")
    public List<MineItemModel> list;

    @JSONField(name = "banner")
    public RightBannerModel rightBannerModel;

}
