/*
 * Holds the header entries of the tab area; TabHeader fields are filled by fastjson from JSON keys
 * matching their names.
 */
package com.oblalor.android.network.model.home;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class HomeDTabModule {
    @JSONField(name = "header")
    public List<TabHeader> tabHeaders;

    public static class TabHeader {
        public String title;
        public String title_img;
        public String title_img_sel;
        public String info;
        public int type;
        public String icon;
    }
}
