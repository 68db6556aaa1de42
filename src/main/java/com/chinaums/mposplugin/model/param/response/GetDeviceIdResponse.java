/*
 * Leaves the caller's ResponseParam untouched and returns it; nothing from the PayResponse, even a
 * null one, is read.
 */
package com.chinaums.mposplugin.model.param.response;

import com.chinaums.mposplugin.model.param.IResponse;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.net.base.PayResponse;

public class GetDeviceIdResponse implements IResponse<PayResponse> {
    @Override
    public ResponseParam parseResponse(PayResponse response, ResponseParam responseParam) {
        return responseParam;
    }
}
