package com.torsavex.awesome.network.ext;

/**
 * @describe  自定义扩展
 */
public class OkUtils {

  /** 用于跟踪 request */
  public static final String KEY_REQUEST_ID = "requestId";

}
