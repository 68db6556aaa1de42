/*
 * Sends a cancel-verification request for a biz id and delivers the result into the caller's
 * LiveData. postCancelVerify stores the id under the key "bizId", and onProcess reads it back by
 * that key to call KongApi.requestCancelVerify. The two must stay in step.
 */
package com.torsavex.cylavik.mp.verify.meglive;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;

/**
 * 从kong仓库获取取消人脸核验。
 */
public final class RepositoryPostCancelVerifyByKong extends MegliveKongApiBaseRepository {
    /**
     * This field is overwritten by each postCancelVerify call.
     */
    public NetworkRequest request;

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        return kongApi.requestCancelVerify(request.params.get("bizId"));
    }

    public void postCancelVerify(MutableLiveData<Resource<Model<MegLiveVerifyModel>>> requestLive, String bizId) {
        // The raw cast lets the typed LiveData be handed to NetworkRequest.
        request = new NetworkRequest<>((MutableLiveData) requestLive);
        request.params = new ArrayMap<>();
        request.params.put("bizId", bizId);
        load(request);
    }


}
