/*
 * Sets param.transInfo.deviceId from PrefsStore only when param.message matches the SUCCESS code.
 * Otherwise nothing changes, and because the response is ignored, a null one is accepted.
 */
package com.chinaums.mposplugin.model.param.response;

import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.PrefsStore;
import com.chinaums.mposplugin.model.param.IResponse;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.net.base.PayResponse;

public class ResupplyResponse implements IResponse<PayResponse> {

    @Override
    public ResponseParam parseResponse(PayResponse response, ResponseParam param) {
        if(Const.MAIN.SUCCESS.getCode().equals(param.message)) {
            param.transInfo.deviceId = PrefsStore.getDeviceId();         // 设备号
        }
        return param;
    }
}
