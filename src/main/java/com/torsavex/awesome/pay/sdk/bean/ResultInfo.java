/*
 * Outcome details; money is the formatted string built by PayManagerInner.buildResultInfo.
 */
package com.torsavex.awesome.pay.sdk.bean;

public class ResultInfo {
    public String requestSn;
    public String orderId;
    public String money;
    public String channel;
}
