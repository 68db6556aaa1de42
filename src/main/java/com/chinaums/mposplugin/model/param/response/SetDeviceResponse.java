/*
 * Updates only transInfo.deviceId, from PrefsStore, and only when param.message equals
 * Const.MAIN.SUCCESS's code. The response argument is unused, so a null value is fine.
 */
package com.chinaums.mposplugin.model.param.response;

import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.PrefsStore;
import com.chinaums.mposplugin.model.param.IResponse;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.net.base.PayResponse;

public class SetDeviceResponse implements IResponse<PayResponse> {

    @Override
    public ResponseParam parseResponse(PayResponse response, ResponseParam param) {
        if (Const.MAIN.SUCCESS.getCode().equals(param.message)) {
            param.transInfo.deviceId = PrefsStore.getDeviceId();         // 设备号
        }
        return param;
    }
}
