/*
 * Builds an MD5 request signature from a parameter map. addSignature puts appKey, a millisecond
 * timestamp and a six-letter random nonce into the map. getSortedParams then drops any existing
 * signature entry, sorts the keys and joins them as key=value pairs with '&'. The private
 * generateSignature appends the secret key, and toMD5 hashes the result, which is returned
 * uppercase. The caller's map is changed in place, both by the added entries and by the signature
 * removal.
 */
package com.cylavik.im.imhttplib.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SignUtils {
   private static final String TAG = SignUtils.class.getSimpleName();
   private static final String SIGNATURE = "signature";
   private static final String APPKEY = "appKey";
   private static final String TIMESTAMP = "timestamp";
   private static final String NONCE = "nonce";
   private static final String STRING = "abcdefghijklmnopqrstuvwxyz";

   /**
    * 添加sign,会添加4个字段: appKey, timestamp, nonce, signature(摘要字段)
    *
    * @param params 预签名参数 包含除signature外的业务方所需要的其他字段, 例如: a=1&b=2&c=3
    */
   public static void addSignature(Map<String, Object> params, String appKey, String secretKey) {
      // A null map is ignored without error, so nothing is signed.
      if (params != null) {
         params.put(APPKEY, appKey);
         params.put(TIMESTAMP, System.currentTimeMillis());
         params.put(NONCE, generateRandomStr(6));
         // The signature must be put last: it is computed over the map as it stands, so appKey,
         // timestamp and nonce are covered, and getSortedParams removes any old signature entry
         // before the new one is stored.
         params.put(SIGNATURE, generateSignature(params, secretKey));
      }
   }

   public static String generateRandomStr(int length) {
      StringBuilder sb = new StringBuilder();
      // Length is capped at the 26 letters of STRING; zero or a negative length gives an empty
      // string.
      if (length > STRING.length()) {
         length = STRING.length();
      }
      Random random = new SecureRandom();
      for (int i = 0; i < length; i++) {
         sb.append(STRING.charAt(random.nextInt(25)));
      }
      return sb.toString();
   }

   /**
    * 生成签名
    *
    * @param params 预签名参数 包含除signature外的业务方所需要的其他字段
    */
   public static String generateSignature(Map<String, Object> params, String secretKey) {
      // getSortedParams returns a String, so this call resolves to the private String overload
      // below.
      return generateSignature(getSortedParams(params), secretKey);
   }

   /**
    * 转为拼接字符串
    */
   private static String getPreSignString(Map<String, Object> params) {
      if (params == null || params.size() == 0) {
         return "";
      }
      @SuppressWarnings("unchecked")
      Iterator<String> keys = params.keySet().iterator();
      List<Object> list = new ArrayList<>();
      while (keys.hasNext()) {
         list.add(keys.next());
      }
      // Keys sort in natural String order, which is case-sensitive, so uppercase letters come
      // before lowercase; e.g. keys b, a, appKey give "a=1&appKey=k&b=2".
      Collections.sort((List) list);
      StringBuffer prestr = new StringBuffer();
      for (int i = 0; i < list.size(); i++) {
         String key = (String) list.get(i);
         prestr.append(key);
         prestr.append("=");

         String value = null;
         try {
            Object obj = params.get(key);
            // A null value is written as an empty value, e.g. "x=".
            value = obj == null ? "" : obj.toString();
         } catch (NullPointerException e) {
            value = null;
         }
         prestr.append(value);
         prestr.append("&");
      }
      String result = prestr.toString();
      // Drops the '&' added after the last pair; the empty-map case returned earlier, so the
      // string is never empty here.
      return result.substring(0, result.length() - 1);
   }

   /**
    * 排序后参数
    */
   public static String getSortedParams(Map<String, Object> params) {

      if (params == null) {
         params = new HashMap<>();
      }

      Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
      while (iterator.hasNext()) {
         Map.Entry entity = iterator.next();
         if (SIGNATURE.equals(entity.getKey())) {
            // Removing through the iterator avoids a ConcurrentModificationException and deletes
            // the entry from the caller's own map.
            iterator.remove();
         }
      }

      return getPreSignString(params);
   }


   /**
    * 生成md5加密
    */
   public static String toMD5(String message) {

      String ret = "";
      MessageDigest md;
      try {
         md = MessageDigest.getInstance("MD5");
         md.update(message.getBytes());
         byte[] b = md.digest();
         int i;
         StringBuffer sb = new StringBuffer();
         for (int offset = 0; offset < b.length; offset++) {
            i = b[offset];
            // Java bytes are signed; adding 256 maps e.g. -1 to 255, so it prints as "ff" rather
            // than as a negative hex string.
            if (i < 0)
               i += 256;
            // Pads single digits, e.g. 10 becomes "0a", so the 16 digest bytes always give 32
            // lowercase hex chars.
            sb.append(Integer.toHexString(i).length() < 2 ? ("0" + Integer.toHexString(i)) : (Integer.toHexString(i)));

         }
         ret = sb.toString();
      } catch (NoSuchAlgorithmException e) {
         // If MD5 is unavailable, ret stays "" and that empty string is returned.
         e.printStackTrace();
      }
      return ret;
   }

   /**
    * 生成签名, 摘要函数
    *
    * @param preSignStr 预签名字符串 例如: Content-Type=image%2Fjpeg&OSSAccessKeyId=MTIzN&response-content-type=text%2Fhtml&versionId=12345&x-oss-process=image%2Fresize%2Cw_120&x-oss-date=20160108T063314Z
    */
   private static String generateSignature(String preSignStr, String secretKey) {
      //拼接时无空格，固无需trim
      String preStr = preSignStr + secretKey;
      // There is no separator between the pre-sign string and the key; e.g. "a=1&b=2" with key "k"
      // hashes "a=1&b=2k".
      return toMD5(preStr).toUpperCase();
   }

}
