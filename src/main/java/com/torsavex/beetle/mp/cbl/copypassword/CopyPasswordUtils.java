/*
 * Static clipboard helpers that each do nothing, or return "", unless
 * ICopyPasswordService.hasClipboardPermission is true. Text the app copies itself is recorded in
 * appCopyPassWordList, and getClipboardText reports it as "", so the app's own passwords do not
 * open the dialog.
 */
package com.torsavex.beetle.mp.cbl.copypassword;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.ICopyPasswordService;

import java.util.ArrayList;
import java.util.List;

/**
 * 剪切板操作工具类
 */
public class CopyPasswordUtils {

  /**
   * app 复制过的口令，读取剪贴板时忽略
   */
  public static final List<String> appCopyPassWordList = new ArrayList<>();

  /**
   * 清除剪切板
   */
  public static void clearClipboard(Activity activity) {
    if (!Common.getService(ICopyPasswordService.class).hasClipboardPermission()) {
      return;
    }
    ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    Log.d("ClipboardManager", "CopyPasswordUtils clear get ClipboardManager");
    // 清空剪贴板
    if (clipboardManager != null) {
      try {
        // Replaces the clip with an empty plain-text one; an exception from the clipboard service
        // is printed and ignored.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  // 拷贝口令
  public static void copyToClipboard(Activity activity, String text) {
    if (TextUtils.isEmpty(text)) {
      return;
    }
    if (!Common.getService(ICopyPasswordService.class).hasClipboardPermission()) {
      return;
    }
    ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    Log.d("ClipboardManager", "copyPassWordToClipBoard get ClipboardManager");
    ClipData clipData = ClipData.newPlainText("Label", text);
    clipboardManager.setPrimaryClip(clipData);
    // Recorded after the copy; the list only grows and keeps duplicates.
    appCopyPassWordList.add(text);
  }

  /**
   * 获取剪贴板内容
   */
  public static String getClipboardText(Activity activity) {
    if (activity == null) {
      return "";
    }
    if (!Common.getService(ICopyPasswordService.class).hasClipboardPermission()) {
      return "";
    }
    ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    Log.d("ClipboardManager", "getClipBoardContent get ClipboardManager");
    String content = "";
    // Only the first item of the primary clip is used; an item with no text leaves content as "".
    if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
      ClipData clipData = clipboardManager.getPrimaryClip();
      if (clipData != null && clipData.getItemCount() > 0) {
        ClipData.Item item = clipData.getItemAt(0);
        if (item != null && item.getText() != null)
          content = item.getText().toString();
      }
    }
    // 判断是否是app复制的口令
    if (appCopyPassWordList.contains(content)) {
      // An exact match with a password this app copied returns "", so an unchanged clipboard after
      // a share does not reopen the dialog.
      return "";
    } else {
      return content;
    }
  }
}
