/*
 * Maps a JSON reply holding an integer actionType and an optional "replaceDialog" object, whose
 * title, message and two button labels fill ReplaceDialogModel.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

public class SubmitScribeModel {

    @JSONField(name = "actionType")
    public int actionType;

    /**
     * Stays null when the reply has no replaceDialog key.
     */
    @JSONField(name = "replaceDialog")
    public ReplaceDialogModel replaceDialogModel;

    public static class ReplaceDialogModel {
        @JSONField(name = "title")
        public String title;

        @JSONField(name = "msg")
        public String msg;

        @JSONField(name = "cancelBtn")
        public String cancelBtn;

        @JSONField(name = "sureBtn")
        public String sureBtn;
    }
}
