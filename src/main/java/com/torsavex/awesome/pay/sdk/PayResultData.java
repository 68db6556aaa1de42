/*
 * Result handed to the host app: status code, message and payment channel.
 */
package com.torsavex.awesome.pay.sdk;

public class PayResultData {

    public int resultCode;

    public String resultMessage;

    // 支付渠道
    public String channel;
}
