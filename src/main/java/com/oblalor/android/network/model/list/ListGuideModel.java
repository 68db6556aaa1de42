/*
 * Maps a list-page guide card from JSON, including its image, title, button, colors, type, sort
 * order, interval and text blocks. It also declares GuideCacheModel and GuideShowModel, which
 * carry no JSON renames. Together they hold a keyed map of show records, each with a last show
 * time, a priority and an interval.
 */
package com.oblalor.android.network.model.list;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ListGuideModel {

    /**
     * type defaults to 0, so a card without a "type" key matches TYPE_NORMAL.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SPACIAL = 1;


    public static class ContentModel {
        @JSONField(name = "htmlTitle")
        public String subTitle;

        @JSONField(name = "htmlDesc")
        public String content;
    }

    public static class GuideCacheModel {
        public Map<String, GuideShowModel> showMap;
    }

    public static class GuideShowModel {
        //上次展示的时间
        public long lastShow;
        //优先级
        public int sortType;
        //间隔时间
        public long interval;
    }

    @JSONField(name = "tagType")
    public String tagType;

    @JSONField(name = "tagTypeSort")
    public int sortType;

    @JSONField(name = "maskImage")
    public String topImgUrl;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "titleColor")
    public String titleColor;

    @JSONField(name = "buttonUrl")
    public String jumpUrl;

    @JSONField(name = "buttonText")
    public String btnText;

    @JSONField(name = "buttonTextColor")
    public String btnTextColor;

    @JSONField(name = "buttonBackgroundColor")
    public String btnBackgroundColor;

    @JSONField(name = "type")
    public int type;

    @JSONField(name = "intervalSeconds")
    public long interval;

    /**
     * Starts as an immutable empty list, so a missing "textList" key leaves it empty rather than
     * null. Adding to this default list throws UnsupportedOperationException.
     */
    @JSONField(name = "textList")
    public List<ContentModel> list = Collections.emptyList();
}
