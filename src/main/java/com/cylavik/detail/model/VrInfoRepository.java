/*
 * Loads VR viewing info for a clue id. fetchVrInfo stores the id under "clueId" and passes the
 * request to load. onProcess pulls that one value out and calls the cloud API with it.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.detail.VrInfoModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.cylavik.android.network.Model;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.Map;

/**
 * Goes through the cloud repository base, so requests use mCylavikCloudApi rather than the
 * login-free API.
 */
public class VrInfoRepository extends CylavikCloudRepository {

    public void fetchVrInfo(MutableLiveData<Resource<Model<VrInfoModel>>> liveData,
                            String clueId) {
        NetworkRequest request = new NetworkRequest(liveData);
        request.params = new HashMap<>();
        // The camel-case key must match the lookup in onProcess.
        request.params.put("clueId", clueId);
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> netRequest) {
        Map params = netRequest.params;
        // Without params no cloud call is made and the response is null.
        if (params == null) {
            return null;
        }
        return mCylavikCloudApi.getVrInfo(netRequest.params.get("clueId"));
    }
}
