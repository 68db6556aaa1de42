/*
 * Receives NetSecurityManager's captcha page, verification and cancel events and its keyed
 * statistic uploads.
 */
package com.torsavex.awesome.netsecurity;

import java.util.Map;

public interface StatisticUploader {
  void onCaptchaPageResult(boolean success, String errorMsg);

  void onVerifyResult(boolean success, String errorMsg);

  void uploadStatistic(String eventId, Map<String, String> param);

  void onCheckCancelled();
}
