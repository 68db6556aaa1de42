package com.oblalor.android.data.event;

/**
 * 支付完成回到订单列表后，需要刷新订单列表
 */
public class UpdateOrderEvent {
}
