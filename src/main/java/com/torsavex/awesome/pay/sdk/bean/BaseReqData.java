/*
 * Request body base that supplies the requestSn field to its request subclasses.
 */
package com.torsavex.awesome.pay.sdk.bean;

public class BaseReqData {
    public String requestSn;

}
