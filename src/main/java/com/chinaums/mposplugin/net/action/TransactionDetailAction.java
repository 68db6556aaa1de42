/*
 * Reply describing one order: ids, states, times, amount, bank and card, plus resultSet, a list of
 * per-transaction detail records that stays null when unset.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.model.TransactionDetailResultInfo;
import com.chinaums.mposplugin.net.base.NormalResponse;

import java.util.List;

public class TransactionDetailAction {

  public static class TransactionDetailResponse extends NormalResponse {
    public String orderId; //订单号
    public String saleType; //订单类型
    public String payState; //支付状态
    public String orderState; //订单状态
    public String orderTime; //订单时间
    public String orderAmt; //订单金额
    public String payTime; //支付时间
    public String bankName; //银行名称
    public String bankCardId; //银行卡号
    public String boxId; //机型
    public List<TransactionDetailResultInfo> resultSet;
  }
}
