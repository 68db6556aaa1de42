/*
 * Internal result carrying the code, the message and the full ResultInfo.
 */
package com.torsavex.awesome.pay.sdk;

import com.torsavex.awesome.pay.sdk.bean.ResultInfo;

public class PayResultDataInner {

    public int resultCode;

    public String resultMessage;

    public ResultInfo resultInfo;
}
