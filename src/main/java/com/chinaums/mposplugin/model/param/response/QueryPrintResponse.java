package com.chinaums.mposplugin.model.param.response;

import com.chinaums.mposplugin.model.param.IResponse;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.net.base.PayResponse;

/**
 * Hands back the given param as-is; the response, which may be null, is never read and transInfo
 * stays unchanged.
 */
public class QueryPrintResponse implements IResponse<PayResponse> {

    @Override
    public ResponseParam parseResponse(PayResponse response, ResponseParam param) {
        return param;
    }
}
