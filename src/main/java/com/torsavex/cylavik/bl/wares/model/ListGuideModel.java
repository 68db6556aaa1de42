/*
 * Describes a list-page guide popup as fastjson maps it: its type and tag type, display timing,
 * the styling of the title, button and images, a text list of ContentModel rows and a free-form
 * extra map. GuideShowModel and GuideCacheModel are plain holders that record, per tagType, when a
 * popup was last shown, its interval and its sort type. No method in this class reads or writes
 * that record; it only defines the shapes.
 */
package com.torsavex.cylavik.bl.wares.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListGuideModel {

    /**
     * One of the values that type can take, alongside TYPE_NORMAL and TYPE_SPACIAL below.
     */
    public static final int TYPE_BUY_CAR_NEARBY = 3;
    /**
     * 列表页指导弹窗
     */
    public static final int TYPE_NORMAL = 0;
    /**
     * 支付带宽新增支付金额弹窗
     */
    public static final int TYPE_SPACIAL = 1;

    /**
     * Defaults to 0 when the key is absent, which equals TYPE_NORMAL.
     */
    @JSONField(name = "type")
    public int type;

    /**
     * This is the same key under which GuideCacheModel.showMap stores a GuideShowModel.
     */
    @JSONField(name = "tagType")
    public String tagType;
    /** 过期时间(秒) */
    @JSONField(name = "intervalSeconds")
    public long interval;
    /**
     * 弹窗标题
     */
    @JSONField(name = "title")
    public String title;
    /**
     * 弹窗子标题富文本
     */
    @JSONField(name = "titleHtmlDesc")
    public String titleHtmlDesc;
    /**
     * 弹窗子标题背景icon
     */
    @JSONField(name = "titleIcon")
    public String titleIcon;

    /**
     * Several Java names differ from their JSON keys (buttonText to btnText, buttonUrl to jumpUrl,
     * maskImage to topImgUrl). A Java field can be renamed safely while its JSONField name stays
     * the same; changing the annotation breaks the mapping.
     */
    @JSONField(name = "buttonText")
    public String btnText;

    @JSONField(name = "buttonTextColor")
    public String btnTextColor;

    @JSONField(name = "buttonBackgroundColor")
    public String btnBackgroundColor;

    /**
     * 标题文字色彩
     */
    @JSONField(name = "titleColor")
    public String titleColor;

    /**
     * Filled from the buttonUrl key.
     */
    @JSONField(name = "buttonUrl")
    public String jumpUrl;
    // 背景图片地址，弹窗头部显示
    @JSONField(name = "maskImage")
    public String topImgUrl;

    // 列表文字背景图
    @JSONField(name = "textListBackgroundIcon")
    public String textListBackgroundIcon;
    // 列表文字透明度背景色
    @JSONField(name = "textListGradientColor")
    public List<String> textListGradientColor;
    /**
     * 弹窗右上角关闭图标
     */
    @JSONField(name = "closeImage")
    public String closeImage;

    /**
     * The image size comes as ints, and both default to 0 when absent.
     */
    @JSONField(name = "maskImageHeight")
    public int maskImageHeight;

    /**
     * Defaults to 0 like the height above.
     */
    @JSONField(name = "maskImageWidth")
    public int maskImageWidth;

    /**
     * Filled from tagTypeSort. GuideShowModel.sortType uses the same name for the cached copy.
     */
    @JSONField(name = "tagTypeSort")
    public int sortType;

    /**
     * An int flag taken as sent; it is 0 when the key is absent.
     */
    @JSONField(name = "clearIntervalSecondsCache")
    public int clearIntervalSecondsCache;

    /**
     * Same as the flag above: 0 when absent.
     */
    @JSONField(name = "clearSelectedCityCache")
    public int clearSelectedCityCache;

    /**
     * Defaults to an immutable empty list, so iterating it works when textList is absent. Adding
     * to that default throws UnsupportedOperationException.
     */
    @JSONField(name = "textList")
    public List<ContentModel> list = Collections.emptyList();

    /**
     * Untyped map, so values must be cast when read.
     */
    @JSONField(name = "extra")
    public HashMap<Object, Object> extra;

    /**
     * One row of the popup text list. itemType and state are Strings holding codes such as "1" or
     * "2", so they must be compared with String.equals, not as ints.
     */
    public static class ContentModel {
        @JSONField(name = "title")
        public String title;
        /**
         * 子标题
         */
        @JSONField(name = "htmlTitle")
        public String subTitle;
        /**
         * Filled from the htmlDesc key.
         */
        @JSONField(name = "htmlDesc")
        public String content;

        @JSONField(name = "itemType")
        public String itemType; //1为按钮样式，2为礼券样式

        //左边图标，itemType为1时用到此种样式
        @JSONField(name = "leftImage")
        public String leftImage;

        //标题头图标
        @JSONField(name = "titleIcon")
        public String titleIcon;

        //底部文字
        @JSONField(name = "bottomText")
        public String bottomText;

        /**
         * Kept as a plain string like the other image fields in this row.
         */
        @JSONField(name = "bottomImage")
        public String bottomImage;

        //右边文字，itemType为2时用到此种样式
        @JSONField(name = "rightText")
        public String rightText;

        /**
         * Kept as a plain string.
         */
        @JSONField(name = "rightIcon")
        public String rightIcon;

        /**
         * Paired with backgroundWidth and backgroundHeight below, which are Strings rather than
         * ints.
         */
        @JSONField(name = "background")
        public String background;

        //背景宽
        @JSONField(name = "backgroundWidth")
        public String backgroundWidth;

        //背景高
        @JSONField(name = "backgroundHeight")
        public String backgroundHeight;

        /**
         * Kept as a plain string.
         */
        @JSONField(name = "link")
        public String link;

        //右侧文字颜色
        @JSONField(name = "rightTextColor")
        public String rightTextColor;

        //1可点击，2不可点击
        @JSONField(name = "state")
        public String state;
    }

    /**
     * 弹窗显示的信息
     */
    public static class GuideShowModel {
        /**
         * 上次显示时间
         */
        public long lastShow;

        /**
         * 过期时间(秒)
         */
        public long interval;

        /**
         * 弹窗类型
         */
        public int sortType;
    }

    /**
     * showMap is null until someone assigns it.
     */
    public static class GuideCacheModel {
        /**
         * 缓存数据
         * key : tagType
         */
        public Map<String, GuideShowModel> showMap;
    }
}
