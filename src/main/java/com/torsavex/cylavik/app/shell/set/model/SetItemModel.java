/*
 * Describes one settings row, filled from JSON by fastjson under the keys named in each
 * annotation, plus a display kind that is not serialized.
 */
package com.torsavex.cylavik.app.shell.set.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class SetItemModel implements Serializable {

    public static final int ITEM_TYPE_DIVIDER = 0;
    public static final int ITEM_TYPE_TEXT = 1;
    public static final int ITEM_TYPE_BOTTOM = 2;

    @JSONField(name = "title")
    public String title;
    @JSONField(name = "key")
    public String key;
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "tel")
    public String rightTitle;
    @JSONField(name = "url")
    public String url;
    @JSONField(name = "hnit")
    public String desc;
    @JSONField(name = "position")
    public int position;

    /**
     * Transient, so Java serialization skips it; it defaults to a text row, and the divider and
     * bottom factories in SettingModel set the other two values.
     */
    public transient int itemType = ITEM_TYPE_TEXT;
}
