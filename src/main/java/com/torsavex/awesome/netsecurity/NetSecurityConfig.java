package com.torsavex.awesome.netsecurity;

public class NetSecurityConfig {

  /** 网络安全验证 SDK 版本号 */
  public static final String SDK_VERSION = "0.0.5";

  /** 网关返回的来源信息 */
  public static final String SOURCE = "security_intercept_wg";

  /** 人机探测 http code */
  public static final int HTTP_CODE_307 = 307;
  /**
   * Either HTTP code alone is not enough; the body must also carry CODE_WG and SOURCE before a
   * check starts.
   */
  public static final int HTTP_CODE_598 = 598;

  /** 人机探测 gateway code */
  public static final int CODE_WG = 307598;
}
