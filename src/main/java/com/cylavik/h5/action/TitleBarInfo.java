/*
 * Holds the title bar settings a page sends, each field filled from the JSON key named in its
 * annotation. The checks derive the right button's kind and whether a text colour or background
 * colour was given.
 */
package com.cylavik.h5.action;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class TitleBarInfo {
    /**
     * Named title types; nothing in this class compares titleType with them.
     */
    public static final String TYPE_DRAWER = "drawer";
    public static final String TYPE_NORMAL = "normal";   // 常规

    @JSONField(name = "titleType")
    public String titleType;
    @JSONField(name = "dropDownMenu")
    public DropDownMenu mMenu;
    @JSONField(name = "noTitle")
    public String mNoTitle;
    /**
     * Text fields default to "" so the checks below treat a missing key like an empty one;
     * titleType, mMenu and mNoTitle stay null.
     */
    @JSONField(name = "title")
    public String title = "";
    @JSONField(name = "backgroundColor")
    public String backGroundColor = "";
    @JSONField(name = "right_btn_text")
    public String rightButtonText = "";
    @JSONField(name = "right_btn_icon")
    public String rightButtonIcon = "";
    @JSONField(name = "right_btn_text_color")
    public String rightButtonTextColor = "";

    public static class DropDownMenu {
        @JSONField(name = "items")
        public List<Menu> items;
        @JSONField(name = "select")
        public String selectPos;

        public static class Menu {
            @JSONField(name = "key")
            public String key;
            @JSONField(name = "value")
            public String value;
        }
    }

    /**
     * Because hasRightBtn already counts non-empty text, this is true exactly when the text is
     * non-empty. For example, icon "share" with text "" gives hasRightBtn true and useText false.
     */
    final public boolean useText() {
        return hasRightBtn() && !TextUtils.isEmpty(rightButtonText);
    }

    /**
     * 是否是拨打电话
     */
    public boolean isPhoneRightBtn() {
        return TextUtils.equals(rightButtonIcon, "tel");
    }

    /**
     * 是否是分享
     */
    public boolean isShareRightBtn() {
        return TextUtils.equals(rightButtonIcon, "share");
    }

    /**
     * Either a non-empty icon or non-empty text counts as a right button.
     */
    public boolean hasRightBtn() {
        return !TextUtils.isEmpty(rightButtonIcon) || !TextUtils.isEmpty(rightButtonText);
    }

    public boolean hasRightButtonColor() {
        return !TextUtils.isEmpty(rightButtonTextColor);
    }

    public boolean hasBackGroundColor() {
        return !TextUtils.isEmpty(backGroundColor);
    }
}
