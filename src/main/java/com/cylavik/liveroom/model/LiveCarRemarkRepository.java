/*
 * Submits a deposit remark for a car in a live scene: submitCarRemark stores sceneId, imuid, token
 * and clueId in the headers map, and onProcess passes all four to the remark API; the LiveData is
 * typed with ModelNoData instead of a Model wrapper.
 */
package com.cylavik.liveroom.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

public class LiveCarRemarkRepository extends NewCylavikRepository {

    public void submitCarRemark(MutableLiveData<Resource<ModelNoData>> liveData, String sceneId, String imuid,
                                String token, String clueId) {
        NetworkRequest request = new NetworkRequest(liveData);
        request.headers = new HashMap<>(4);
        // All four are put without checks, so null or empty values are forwarded as given; HashMap
        // accepts null values.
        request.headers.put("sceneId", sceneId);
        request.headers.put("imuid", imuid);
        request.headers.put("token", token);
        request.headers.put("clueId", clueId);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> params) {
        if (params == null) {
            return null;
        }
        return api.submitDepositRemark(params.headers.get("sceneId"), params.headers.get("imuid"),
                params.headers.get("token"), params.headers.get("clueId"));
    }
}
