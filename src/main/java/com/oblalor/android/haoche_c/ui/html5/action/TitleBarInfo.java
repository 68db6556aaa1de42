/*
 * Describes the title bar a web page asks for, filled from JSON through the @JSONField names,
 * including an optional drop-down menu of key/value items. The helper methods derive button state
 * from the string fields: a right button exists when an icon or text is set, and the icon strings
 * "tel" and "share" mark phone and share buttons.
 */
package com.oblalor.android.haoche_c.ui.html5.action;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class TitleBarInfo {


    public static final String TYPE_NORMAL = "normal";

    public static final String TYPE_DRAWER = "drawer";

    /**
     * Fields that default to an empty string and fields left null both count as unset, since the
     * helpers test them with TextUtils.isEmpty.
     */
    @JSONField(name = "title")
    public String title = "";
    @JSONField(name = "right_btn_text")
    public String rightButtonText = "";
    @JSONField(name = "right_btn_icon")
    public String rightButtonIcon = "";
    @JSONField(name = "right_btn_text_color")
    public String rightButtonTextColor = "";
    @JSONField(name = "backgroundColor")
    public String backGroundColor = "";
    @JSONField(name = "noTitle")
    public String mNoTitle;

    @JSONField(name = "titleType")
    public String titleType;

    @JSONField(name = "dropDownMenu")
    public DropDownMenu mMenu;

    public final boolean useText() {
        // A non-empty text alone already makes hasRightBtn true, so this is true exactly when
        // rightButtonText is non-empty; for example, icon "share" with text "Share" gives true.
        return hasRightBtn() && !TextUtils.isEmpty(rightButtonText);
    }

    public boolean isPhoneRightBtn() {
        return TextUtils.equals(rightButtonIcon, "tel");
    }

    public boolean isShareRightBtn() {
        return TextUtils.equals(rightButtonIcon, "share");
    }


    /**
     * 如果有右侧按钮（图标或文字），返回TRUE；否则返回FALSE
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

    public static class DropDownMenu {
        @JSONField(name = "select")
        public String selectPos;
        @JSONField(name = "items")
        public List<Menu> items;


        public static class Menu {
            @JSONField(name = "key")
            public String key;
            @JSONField(name = "value")
            public String value;
        }
    }
}
