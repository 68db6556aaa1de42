/*
 * Pay-result query response, holding only the requestSn.
 */
package com.torsavex.awesome.pay.sdk.bean;

public class PayResultData {

    public String requestSn;
}
