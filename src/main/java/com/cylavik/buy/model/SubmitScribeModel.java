/*
 * Pairs an integer action type with an optional set of dialog texts (title, message, confirm and
 * cancel labels), parsed by fastjson.
 */
package com.cylavik.buy.model;

import com.alibaba.fastjson.annotation.JSONField;

public class SubmitScribeModel {

    @JSONField(name = "actionType")
    public int actionType;

    /**
     * Read from the replaceDialog key and null when it is absent.
     */
    @JSONField(name = "replaceDialog")
    public ReplaceDialogModel replaceDialogModel;

    public static class ReplaceDialogModel{
        @JSONField(name = "title")
        public String title;

        @JSONField(name = "msg")
        public String msg;

        @JSONField(name = "sureBtn")
        public String sureBtn;

        @JSONField(name = "cancelBtn")
        public String cancelBtn;
    }
}
