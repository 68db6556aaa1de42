/*
 * Requests a biz token for a live type and biz id, and delivers the result into the caller's
 * LiveData. postBizToken stores both values in the request params under the keys "liveType" and
 * "bizId", and onProcess reads them back by those same keys to call KongApi. The key strings in
 * the two methods must therefore match.
 */
package com.torsavex.cylavik.mp.verify.meglive;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;

/**
 * 从kong仓库获取BizToken.
 */
public final class RepositoryPostBizTokenByKong extends MegliveKongApiBaseRepository {
    /**
     * This field is overwritten by each postBizToken call.
     */
    public NetworkRequest request;

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        return kongApi.requestBizToken(request.params.get("liveType"), request.params.get("bizId"));
    }

    public void postBizToken(MutableLiveData<Resource<Model<MegLiveTokenModel>>> requestLive, String liveType, String bizId) {
        // The raw cast lets the typed LiveData be handed to NetworkRequest.
        request = new NetworkRequest<>((MutableLiveData) requestLive);
        request.params = new ArrayMap<>();
        request.params.put("liveType", liveType);
        request.params.put("bizId", bizId);
        load(request);
    }


}
