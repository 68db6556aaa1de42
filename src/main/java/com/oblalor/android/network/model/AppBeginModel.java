/*
 * Holds three guide flags and a date that fastjson reads from JSON, and prints all four in
 * toString.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

public class AppBeginModel {

    @JSONField(name = "indexShowGuide")
    public String indexShowGuide;

    @JSONField(name = "listShowGuide")
    public String listShowGuide;

    @JSONField(name = "detailShowGuide")
    public String detailShowGuide;

    @JSONField(name = "date")
    public String showDate;

    @Override
    public String toString() {
        // listShowGuide is labelled showguide here, so values a, b, c, d print as index is
        // a,showguide is b,detail is c,date is d.
        return String.format("index is %s,showguide is %s,detail is %s,date is %s", indexShowGuide, listShowGuide, detailShowGuide, showDate);
    }

}
