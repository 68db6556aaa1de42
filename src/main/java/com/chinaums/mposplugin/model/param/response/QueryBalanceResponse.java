/*
 * Returns the given param untouched and never reads the response, so even a null response leaves
 * transInfo unchanged.
 */
package com.chinaums.mposplugin.model.param.response;

import com.chinaums.mposplugin.model.param.IResponse;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.net.base.PayResponse;

public class QueryBalanceResponse implements IResponse<PayResponse> {

    @Override
    public ResponseParam parseResponse(PayResponse response, ResponseParam param) {
        return param;
    }
}
