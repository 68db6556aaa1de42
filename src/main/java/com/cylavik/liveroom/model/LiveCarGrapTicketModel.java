package com.cylavik.liveroom.model;

/**
 * This holds the result fields of a ticket purchase, with names matching their raw keys.
 */
public class LiveCarGrapTicketModel {

    /**
     * msg : 支付成功
     * sended : 支付成功
     * btnName : 支付成功
     * pay_id : 2018090409612059100
     */

    public String msg;
    public String sended;
    public String btnName;
    public String settle_url;
    public String pay_id;
}
