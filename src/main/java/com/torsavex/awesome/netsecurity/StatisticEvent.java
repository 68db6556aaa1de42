/*
 * Collects one report as string key/value pairs for NetSecurityManager.uploadEvent. The
 * constructor records the request URL and SDK_VERSION. Each setter turns its value into a string
 * under a fixed key, and a later call with the same key replaces the earlier value.
 */
package com.torsavex.awesome.netsecurity;

import com.torsavex.awesome.personmachine.model.ActiveResult;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Request;

public class StatisticEvent {

  /**
   * ConcurrentHashMap rejects null keys and values, so putParam with a null value throws
   * NullPointerException.
   */
  private Map<String, String> params = new ConcurrentHashMap<>();

  /** 人机结果是否来自缓存队列 */
  private static final String KEY_IS_LOCAL_CHECK = "is_local_check";

  /** 引起人机验证的 http code */
  private static final String KEY_HTTP_CODE = "http_code";

  /** 验证接口可能返回的 code */
  private static final String KEY_ACTION_RESULT = "active_result";

  private static final String KEY_ACTION_MESSAGE = "active_message";
  private static final String KEY_ACTION_DATA = "active_data";

  private static final String KEY_GATEWAY_CODE = "gateway_code";

  /** 人机验证总耗时 */
  private static final String KEY_ACTION_TIME = "active_time";

  /** 是否安全组件执行请求重发 */
  private static final String KEY_IS_RETRY_BY_SECURITY_SDK = "is_retry_by_security_sdk";

  /** 安全组件版本 */
  private static final String KEY_SECURITY_SDK_VERSION = "sdk_version";

  /** 请求url */
  private static final String KEY_REQUEST_URL = "request_url";

  public StatisticEvent(Request request) {
    putParam(KEY_REQUEST_URL, request.url().toString());
    putParam(KEY_SECURITY_SDK_VERSION, NetSecurityConfig.SDK_VERSION);
  }

  /**
   * Stores result, plus message and data when present, from the result; a null result throws.
   */
  public void setActiveResult(ActiveResult result) {
    // Message and data are skipped when null because the map would reject them; a result of 0 is
    // stored as "0".
    params.put(KEY_ACTION_RESULT, String.valueOf(result.result));
    if (result.message != null) params.put(KEY_ACTION_MESSAGE, result.message);
    if (result.data != null) params.put(KEY_ACTION_DATA, result.data);
  }

  /**
   * Receives a duration, not a time of day: intercept passes endTime - startTime, so 1500 is
   * stored as "1500".
   */
  public void setActiveTime(long timestamp) {
    params.put(KEY_ACTION_TIME, String.valueOf(timestamp));
  }

  public void setHttpCode(int httpCode) {
    params.put(KEY_HTTP_CODE, String.valueOf(httpCode));
  }

  public void setLocalCheck(boolean isLocalCheck) {
    params.put(KEY_IS_LOCAL_CHECK, String.valueOf(isLocalCheck));
  }

  public void setRetryBySecuritySdk(boolean isRetryBySecuritySdk) {
    params.put(KEY_IS_RETRY_BY_SECURITY_SDK, String.valueOf(isRetryBySecuritySdk));
  }

  public void putParam(String key, String value) {
    params.put(key, value);
  }

  public void setGatewayCode(int gatewayCode) {
    params.put(KEY_GATEWAY_CODE, String.valueOf(gatewayCode));
  }

  /** 统计事件 ID */
  public String getEventId() {
    // Returns this fixed string, so every event uploads under one id.
    return "1234567890";
  }

  public Map<String, String> getParams() {
    // Returns the live map, not a copy, so later setter calls show through it.
    return params;
  }
}
