/*
 * Message-settings response: a description and a list of switch items, each with a title, an
 * on/off value and a fields identifier. mList starts as an empty ArrayList. Each item flips its
 * value between "1" and "0" through toggleChooseValue.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class MsgSettingInfoModel {
    @JSONField(name = "message_setting_desc")
    public String mMessageSettingDesc;
    @JSONField(name = "list")
    public List<MsgSettingInfoItem> mList = new ArrayList<>();

    /**
     * A non-static final inner class, so each item is tied to an enclosing MsgSettingInfoModel.
     */
    public final class MsgSettingInfoItem {
        @JSONField(name = "title")
        public String mTitle;
        @JSONField(name = "value")
        public String mValue; //（0：未开启，1：已开启）
        @JSONField(name = "fields") //（字段标识）
        public String mFields;
        public static final String VALUE_CLOSE = "0";
        public static final String VALUE_OPEN = "1";

        public void toggleChooseValue() {
            // Only "1" turns into "0". Any other value, including null or an unexpected string,
            // becomes "1"; for example, null gives "1".
            mValue = VALUE_OPEN.equals(mValue) ? VALUE_CLOSE : VALUE_OPEN;
        }
    }
}
