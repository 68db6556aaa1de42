/*
 * Fetches a seller QR code through MApi with six strings. getLiveSellerQrCode stores them in a new
 * request's params under snake_case keys and calls load, and fetchResponse reads the same keys
 * back as the api arguments.
 */
package com.cylavik.liveroom;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.liveroom.model.SellerQrCodeModel;

public final class RepositoryGetLiveSellerQrCode extends LiveroomMApiBaseRepository {
    /**
     * Replaced by each getLiveSellerQrCode call.
     */
    public NetworkRequest networkRequest;
    public void getLiveSellerQrCode(MutableLiveData<Resource<Model<SellerQrCodeModel>>> liveData, String cityId, String liveCityId, String qrCodeType, String strategy, String anchor, String remark) {
        this.networkRequest = new NetworkRequest(liveData);
        networkRequest.params = new ArrayMap<>();
        // Keys here are snake_case while the parameters are camelCase; fetchResponse must use
        // these exact keys, since a camelCase lookup returns null.
        this.networkRequest.params.put("city_id", cityId);
        this.networkRequest.params.put("live_city_id", liveCityId);
        this.networkRequest.params.put("qr_code_type", qrCodeType);
        this.networkRequest.params.put("strategy", strategy);
        this.networkRequest.params.put("anchor", anchor);
        this.networkRequest.params.put("remark", remark);
        load(networkRequest);
    }
    @Override
    public com.torsavex.galaxy.common.base.Response fetchResponse(NetworkRequest<Object> networkRequest) {
		// Order is city_id, live_city_id, qr_code_type, strategy, anchor, remark; all are strings,
		// so a reorder compiles and silently misroutes values.
		return mApi.getLiveSellerQrCode(networkRequest.params.get("city_id"),networkRequest.params.get("live_city_id"),networkRequest.params.get("qr_code_type"),networkRequest.params.get("strategy"),networkRequest.params.get("anchor"),networkRequest.params.get("remark"));
	}
}
