/*
 * Shortcut menu: the JSON list becomes mButtons of ImShortcutButtonModel. Each button has tracking
 * id, id, label, action type and parameter, tracking extra, echo text and icon image. The buttons
 * have no JSONField, so their keys must match the field names.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * Im 快捷菜单列表
 */
public class ImShortcutListModel implements Serializable {

    @JSONField(name = "list")
    public List<ImShortcutButtonModel> mButtons;

    /**
     * 快捷按钮对象
     */
    public static class ImShortcutButtonModel implements Serializable {

        // 事件埋点ID
        public String event_id;

        // Button id
        public String id;

        // button label
        public String label;

        // Action type
        public String action_type;

        // Action param
        public String action_param;

        // 回传埋点信息
        public String extra;

        // 快捷菜单按钮点击之后回显到聊天底框
        public String text;

        /**
         * Bound by name like the rest, so keys mix snake_case (action_type) and camelCase
         * (iconImg).
         */
        public String iconImg;
    }
}
