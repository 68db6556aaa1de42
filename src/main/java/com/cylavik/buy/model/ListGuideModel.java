/*
 * Describes a list guide banner parsed from JSON, with its title, text entries, button and timing
 * fields. GuideCacheModel and GuideShowModel have no JSON annotations, so fastjson uses their
 * field names: each guide key maps to a lastShow, interval and sortType record.
 */
package com.cylavik.buy.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * models for list guide data and cache data
 */
public class ListGuideModel {

    /**
     * Compared against the type field; a missing type key leaves 0, which equals TYPE_NORMAL.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SPACIAL = 1;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "titleColor")
    public String titleColor;

    @JSONField(name = "type")
    public int type;

    @JSONField(name = "tagType")
    public String tagType;

    @JSONField(name = "tagTypeSort")
    public int sortType;

    /**
     * Read from intervalSeconds, so the value is in seconds.
     */
    @JSONField(name = "intervalSeconds")
    public long interval;

    @JSONField(name = "maskImage")
    public String topImgUrl;

    /**
     * The default is an immutable empty list: reading it works without the key, but adding to it
     * throws UnsupportedOperationException until JSON replaces it.
     */
    @JSONField(name = "textList")
    public List<ContentModel> list = Collections.emptyList();

    @JSONField(name = "buttonText")
    public String btnText;

    @JSONField(name = "buttonTextColor")
    public String btnTextColor;

    @JSONField(name = "buttonBackgroundColor")
    public String btnBackgroundColor;

    @JSONField(name = "buttonUrl")
    public String jumpUrl;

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
        public long lastShow;

        public long interval;

        public int sortType;
    }
}
