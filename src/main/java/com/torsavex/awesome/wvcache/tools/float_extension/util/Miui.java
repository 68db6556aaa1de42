/*
 * Reports whether the device maker is Xiaomi, and keeps a static list of PermissionListener
 * objects that MiuiPermissionListener drains.
 */
package com.torsavex.awesome.wvcache.tools.float_extension.util;

import android.os.Build;
import android.util.Log;

import com.torsavex.awesome.wvcache.tools.float_extension.listener.PermissionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于查询MIUI版本
 */
public class Miui {

  private static List<PermissionListener> listeners = new ArrayList<>();

  /**
   * Returns the live list as a raw List, so callers cast its entries back to PermissionListener,
   * and clearing it empties the shared list.
   */
  static List getListeners() {
    return listeners;
  }

  /**
   * 返回MIUI版本号
   */
  private static String getRomVersionName() {
    return Rom.getProp("ro.miui.ui.version.name");
  }

  /**
   * 是否小米手机
   */
  public static boolean isXiaomi() {
    Log.d("float_view", " Miui  : " + getRomVersionName());
    // Exact, case-sensitive match on Build.MANUFACTURER; the version read above is only logged.
    return Build.MANUFACTURER.equals("Xiaomi");
  }

}
