/*
 * Request envelope holding a transaction code, request body, its signature and extra parameters,
 * as public fields with no logic.
 */
package com.chinaums.mposplugin.model.param;

import com.chinaums.mposplugin.model.param.data.RequestData;
import com.chinaums.mposplugin.model.param.data.RequestExtendParams;

public class RequestParam {
    public String transactionCode;
    public RequestData requestData;  //交易请求
    public String signature; // 交易请求数字签名
    public RequestExtendParams extendParams;
}
