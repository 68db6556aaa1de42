/*
 * Request that reports a reader key update with its boxId, an isUpdated flag and the key list,
 * sent under the same fixed code as device binding. Its reply adds nothing to NormalResponse.
 */
package com.chinaums.mposplugin.net.action;

import java.util.List;

import com.chinaums.mposplugin.model.CardPublicKeyDetail;
import com.chinaums.mposplugin.net.base.BaseRequest;
import com.chinaums.mposplugin.net.base.NormalResponse;

public class UpdateDeviceRidOrAidAction {
    /** Reports that the reader's RID/AID keys were updated. */
    public static class Request extends BaseRequest {
        public String boxId;
        public String isUpdated;
        public List<CardPublicKeyDetail> keyList;

        @Override
        public String getTxnCode() {
            return "81010004";
        }
    }


    public static class Response extends NormalResponse {
    }
}
