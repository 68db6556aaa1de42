package com.torsavex.awesome.network;

/**
 * 网络层responseCode定义
 */
public class ResponseCode {

  /** 请求成功 */
  public static final int SUCCESS = 0;

  /** 网络异常、超时均归此类 */
  public static final int ERROR_NETWORK = -1;

  /** JSON解析失败 */
  public static final int ERROR_JSON = -2;

  /** 未知错误 */
  public static final int ERROR_UNKNOWN = -999;
}
