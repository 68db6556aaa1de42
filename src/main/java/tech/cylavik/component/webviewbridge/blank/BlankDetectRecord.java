/*
 * Captures one blank-detection result and flattens it into a raw map for reporting, with a session
 * id made by hashing the identity hash and URL together.
 */
package tech.cylavik.component.webviewbridge.blank;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class BlankDetectRecord {

  private final String url;
  private final long detectStartTime;
  private final long detectEndTime;
  private final String detectResult;
  private final int identityHashCode;
  /**
   * Public and defaulted, so callers may change the status code and method label before calling
   * toMap.
   */
  public int code = 200;
  public String detectMethod = "WVJBWebViewClient::onPageFinished";

  public BlankDetectRecord(String url, long detectStartTime, long detectEndTime,
                           boolean success, int identityHashCode) {
    this.url = url;
    this.detectStartTime = detectStartTime;
    this.detectEndTime = detectEndTime;
    this.detectResult = success ? "1" : "0";
    this.identityHashCode = identityHashCode;
  }

  public Map toMap() {
    Map map = new HashMap();
    map.put("url", url);
    map.put("code", code);
    // For identityHashCode 42 and URL "a" this hashes "42-a", so the same view and URL always give
    // the same id.
    map.put("sessionId", md5(identityHashCode + "-" + url));
    map.put("detectMethod", detectMethod);
    map.put("detectStartTime", detectStartTime);
    map.put("detectEndTime", detectEndTime);
    map.put("detectResult", detectResult);
    return map;
  }

  private static String md5(String in) {
    MessageDigest digest;
    String out = "";
    try {
      digest = MessageDigest.getInstance("MD5");
      digest.update(in.getBytes());
      byte[] bytes = digest.digest();
      StringBuffer sb = new StringBuffer("");
      // Each byte becomes two lowercase hex digits: -1 is lifted to 255 and prints "ff", and 10
      // gets a leading zero as "0a", giving 32 characters for the 16-byte digest.
      for (int i = 0; i < bytes.length; i++) {
        int c = bytes[i];
        if (c < 0)
          c += 256;
        if (c < 16)
          sb.append("0");
        sb.append(Integer.toHexString(c));
      }
      out = sb.toString();
    } catch (NoSuchAlgorithmException e) {
    }

    return out;
  }
}
