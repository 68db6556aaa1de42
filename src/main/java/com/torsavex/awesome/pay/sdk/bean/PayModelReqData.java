/*
 * Pay-mode query body that adds terminal type and SDK version to requestSn.
 */
package com.torsavex.awesome.pay.sdk.bean;

public class PayModelReqData extends BaseReqData {
    public String terminalType;

    public String sdkVersion;

}
