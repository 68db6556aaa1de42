/*
 * Reply type that adds an order time string to the fields of PayResponse.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.PayResponse;

public class WithdrawOrderAction {

  public static class WithdrawOrderResponse extends PayResponse {
    public String orderTime; //订单时间
  }
}
