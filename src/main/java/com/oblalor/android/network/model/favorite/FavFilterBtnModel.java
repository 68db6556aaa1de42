/*
 * Maps one filter-panel button from JSON. optType values 1 to 3 have OPT_TYPE constants, and
 * styleType values 1 and 2 have STYLE_TYPE constants.
 */
package com.oblalor.android.network.model.favorite;

import com.alibaba.fastjson.annotation.JSONField;

public class FavFilterBtnModel {
    @JSONField(name = "buttonName")
    public String title;

    @JSONField(name = "styleType")
    public int styleType;

    @JSONField(name = "pos")
    public String imPos;

    /**
     * Reads the "type" key. When that key is absent the field stays 0, which no OPT_TYPE constant
     * covers.
     */
    @JSONField(name = "type")
    public int optType;

    @JSONField(name = "goToUrl")
    public String url;

    public static final int OPT_TYPE_BUY_LIST = 1;
    public static final int OPT_TYPE_CHAT = 2;
    public static final int OPT_TYPE_OPEN_URL = 3;

    public static final int STYLE_TYPE_WHITE = 1;
    public static final int STYLE_TYPE_GREEN = 2;
}
