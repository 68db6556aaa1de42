/*
 * Clipboard helpers for the password service and dialog. Each checks isPasswordEnabled first and,
 * when the feature is off, does nothing or returns an empty string. sharedPasswords holds every
 * password this process copies. readClipboardPassword returns an empty string for those, so the
 * app does not react to its own share.
 */
package com.torsavex.cylavik.mp.copypassword;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.CopyPasswordService;

import java.util.ArrayList;
import java.util.List;

public class CopyPasswordUtils {
    /**
     * Grows by one on each successful copy, duplicates included, and is not cleared here.
     */
    public static final List<String> sharedPasswords = new ArrayList<>();

    public static void clearClipboard(Activity activity) {
        if (!Common.getService(CopyPasswordService.class).isPasswordEnabled()) {
            return;
        }
        ClipboardManager manager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            try {
                // Replaces the clip with empty text, so later reads find nothing to request.
                ClipData clipData = ClipData.newPlainText("", "");
                manager.setPrimaryClip(clipData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void copyPassword(Activity activity, String password) {
        if(TextUtils.isEmpty(password)){
            return;
        }
        if (!Common.getService(CopyPasswordService.class).isPasswordEnabled()) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String label = "Label";
        ClipData clip = ClipData.newPlainText(label, password);
        clipboard.setPrimaryClip(clip);
        sharedPasswords.add(password);
    }
    
    /**
     * Reads only the first clip item's text. Returns an empty string when there is no activity,
     * the feature is off, there is no text, or the text was copied by this process.
     */
    public static String readClipboardPassword(Activity activity) {
        if (activity == null) {
            return "";
        }
        if (!Common.getService(CopyPasswordService.class).isPasswordEnabled()) {
            return "";
        }
        String password = "";
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            ClipData data = clipboard.getPrimaryClip();
            if (data != null && data.getItemCount() > 0) {
                ClipData.Item item = data.getItemAt(0);
                if (item != null && item.getText() != null) {
                    password = item.getText().toString();
                }
            }
        }
        if (sharedPasswords.contains(password)) {
            return "";
        }
        return password;
    }
}
