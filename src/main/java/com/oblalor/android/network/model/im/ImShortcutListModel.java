/*
 * Carries the IM shortcut buttons under the list key; every ImShortcutButtonModel field matches a
 * JSON key of the same name.
 */
package com.oblalor.android.network.model.im;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * IM 快捷按钮列表对应实体
 */
public class ImShortcutListModel {

    @JSONField(name = "list")
    public List<ImShortcutButtonModel> mButtons;

    public static class ImShortcutButtonModel {
        public String id;

        public String event_id;

        public String iconImg;

        public String action_type;

        /**
         * The only numeric field, so an absent question_id reads as 0.
         */
        public int question_id;

        public String text;

        public String label;

        public String action_param;
    }
}
