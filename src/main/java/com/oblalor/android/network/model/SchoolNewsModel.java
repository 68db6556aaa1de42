/*
 * Maps a news category from JSON: its name and a list of articles, each with an id, title, view
 * count text and link.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class SchoolNewsModel {

    @JSONField(name = "category_name")
    public String mCategoryName;

    @JSONField(name = "list")
    public List<SchoolModel> mSchoolNews = new ArrayList<>();

    public final static class SchoolModel {
        @JSONField(name = "articleid")
        public long mArticleId = 0;

        @JSONField(name = "title")
        public String mTitle;

        @JSONField(name = "view_times")
        public String mViewTimes;

        @JSONField(name = "url")
        public String mUrl;
    }
}
