/*
 * Declares the contract for a share-password flow and its clipboard and dialog controls.
 * generatePassword takes an Activity and request parameters and hands its result to a
 * GeneratePasswordListener as a GeneratePasswordModel, whose fields fastjson maps from the JSON
 * keys in their annotations. The other calls read or set the clipboard and dialog state. The two
 * event classes carry no data, so the event type alone is the signal.
 */
package com.torsavex.beetle.mp.bsal.api;

import android.app.Activity;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.common.base.Service;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface ICopyPasswordService extends Service {
    /**
     * Preference key string; any reader and writer of the clipboard setting must use this exact
     * value.
     */
    String SP_KEY_CLIPBOARD_USE = "sp_key_clipboard_use";

    interface GeneratePasswordListener {
        void onPasswordGenerated(GeneratePasswordModel model);
    }

    class GeneratePasswordModel implements Serializable {
        public static class PopUpModel implements Serializable {
            @JSONField(name = "buttons")
            public List<PopUpBtnModel> buttons;
            @JSONField(name = "content")
            public String content;
            @JSONField(name = "title")
            public String title;
        }

        public static class PopUpBtnModel implements Serializable {
            @JSONField(name = "text")
            public String text;
            @JSONField(name = "type")
            public String type;
        }

        /**
         * Maps the JSON key "popup", not the field name, so renaming the Java field leaves the
         * wire format unchanged.
         */
        @JSONField(name = "popup")
        public PopUpModel popUpModel;
        @JSONField(name = "sharePassword")
        public String sharePassword;

        /**
         * A primitive int, so it stays 0 when the JSON has no "validStatus" key.
         */
        @JSONField(name = "validStatus")
        public int validStatus;
    }


    boolean hasClipboardPermission();

    void showPasswordDialog(Activity activity);

    void setDialogVisible(Activity activity, boolean visible);

    void setClipboardEnabled(boolean enable);

    void copyToClipboard(Activity activity, String text);

    boolean isPasswordCopyEnabled();

    /**
     * 口令弹框是否正在显示（即 isPasswordCopyEnabled）
     */
    default boolean isDialogShowing() {
        // Implementations only need isPasswordCopyEnabled, because this default returns its value
        // unchanged.
        return isPasswordCopyEnabled();
    }

    void generatePassword(Activity activity, Map<String, String> params, GeneratePasswordListener listener);

    class DialogShowEvent {

    }

    class DialogDismissEvent {

    }
}
