/*
 * Exchanges two values, randNum and authNum, for a list of card public key details. The request
 * adds both values to BaseRequest's fields under a fixed transaction code. The reply carries the
 * key list and a memo.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.model.CardPublicKeyDetail;
import com.chinaums.mposplugin.net.base.BaseRequest;
import com.chinaums.mposplugin.net.base.NormalResponse;

import java.util.List;

public class ThirdPartyBindDeviceAction {
    /** Binds a card reader (BaseRequest.deviceId: the reader's id) to the merchant. */
    public static class Request extends BaseRequest {
        public String randNum;
        public String authNum;

        @Override
        public String getTxnCode() {
            return "81010004";
        }
    }

    public static class Response extends NormalResponse {
        public List<CardPublicKeyDetail> keyList; // 密钥列表
        public String memo; // 说明
    }

}
