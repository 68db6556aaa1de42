/*
 * Reply type that adds two string fields, guanzihao and packetNo, to NormalResponse.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.NormalResponse;

public class WithdrawPayAction {

  public static class WithdrawPayResponse extends NormalResponse {
    public String guanzihao; //关注号
    public String packetNo; //卡号
  }
}
