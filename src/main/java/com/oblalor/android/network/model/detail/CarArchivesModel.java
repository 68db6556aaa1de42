/*
 * Maps a car's archive JSON into a list of base parameter rows and a list of diagram entries, each
 * entry giving a title, description, level and value as strings.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

public class CarArchivesModel {

    /**
     * Defaults to the shared immutable empty list, so an absent key yields an empty list; callers
     * must assign a new list rather than add to it.
     */
    @JSONField(name = "baseInfo")
    public List<ParameterModel> mParameterModels = Collections.EMPTY_LIST;

    @JSONField(name = "five_way_diagram")
    public List<FiveWayDiagram> mFiveWayDiagrams = Collections.EMPTY_LIST;

    public static class FiveWayDiagram {
        @JSONField(name = "title")
        public String mTitle;
        @JSONField(name = "describe")
        public String mDescribe;
        @JSONField(name = "level")
        public String mLevel;
        @JSONField(name = "value")
        public String mValue;
    }
}
