/*
 * Reply holding a merchant's Chinese and English names, phone, email, address and a memo, all as
 * strings.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.NormalResponse;

public class ThirdPartyGetMerchantInfoAction {

  public static class Response extends NormalResponse {
    public String mercNameCn;
    public String mercNameEn;
    public String telphone;
    public String email;
    public String address;
    public String memo;
  }
}
