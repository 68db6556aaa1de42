/*
 * Reply type that adds an order id and an order time, both strings, to the base response.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.NormalResponse;

public class RealTimeTransferAction {

  public static class RealResponse extends NormalResponse {
    public String orderId; //订单号
    public String orderTime; //订单时间
  }
}
