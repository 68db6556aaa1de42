/*
 * Writes debug log lines only when the configured environment is TEST; otherwise messages are
 * dropped.
 */
package com.torsavex.awesome.netsecurity;

import android.util.Log;

import com.torsavex.awesome.network.EnvironmentConfig;

/**
 * @describe 人机验证 log 工具类
 */
class LogUtil {

  public static void debug(String tag, String msg) {
    if (EnvironmentConfig.environment == EnvironmentConfig.Environment.TEST) {
      Log.d(tag, msg);
    }
  }
}
