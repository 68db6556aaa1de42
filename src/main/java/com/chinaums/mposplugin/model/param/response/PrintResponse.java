/*
 * Writes the device number from PrefsStore into param.transInfo only when param.message equals the
 * SUCCESS code. The response is never read, so a null response is accepted, and the same param is
 * returned.
 */
package com.chinaums.mposplugin.model.param.response;

import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.PrefsStore;
import com.chinaums.mposplugin.model.param.IResponse;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.net.base.PayResponse;

public class PrintResponse implements IResponse<PayResponse> {

    @Override
    public ResponseParam parseResponse(PayResponse response, ResponseParam param) {
        if (Const.MAIN.SUCCESS.getCode().equals(param.message)) {
            param.transInfo.deviceId = PrefsStore.getDeviceId();         // 设备号
        }
        return param;
    }
}
