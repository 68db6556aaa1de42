/*
 * Result of a subscription submit: an int actionType and an optional replace-dialog block with
 * texts, button labels, guide text and image, icons and tracking strings.
 */
package com.torsavex.cylavik.bl.wares.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.HashMap;

/**
 * 订阅 Model
 */
public class SubmitScribeModel {
    @JSONField(name = "actionType")
    public int actionType;
    @JSONField(name = "replaceDialog")
    public ReplaceDialogModel replaceDialogModel;

    public static class ReplaceDialogModel {
        @JSONField(name = "msg")
        public String msg;

        @JSONField(name = "title")
        public String title;

        @JSONField(name = "content")
        public String content;

        @JSONField(name = "cancelBtn")
        public String cancelBtn;

        @JSONField(name = "sureBtn")
        public String sureBtn;

        @JSONField(name = "guideMsg")
        public String guideMsg;

        @JSONField(name = "guideImg")
        public String guideImg;

        @JSONField(name = "titleIcon")
        public String titleIcon;

        @JSONField(name = "closeImg")
        public String closeImg;

        /**
         * The button and close tracking payloads stay plain strings here and are not parsed.
         */
        @JSONField(name = "btnTracking")
        public String btnTracking;

        @JSONField(name = "closeTracking")
        public String closeTracking;

        /**
         * A raw map with Object keys and values, so readers must cast whatever fastjson put in it.
         */
        @JSONField(name = "extra")
        public HashMap<Object, Object> extra;
    }
}
