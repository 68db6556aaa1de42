package com.chinaums.mposplugin.net.base;

/**
 * Reply of the order calls (book, query, print an order); the result codes are NormalResponse's,
 * each action's Response adds its order fields.
 */
public class OrderResponse extends NormalResponse {

    public String orderId;
    public String orderTime;
    public String memo;
}
