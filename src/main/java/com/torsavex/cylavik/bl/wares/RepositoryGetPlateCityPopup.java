/*
 * Requests plate city popup data from the wares API for one cityPopStatus value.
 * fetchPlateCityPopup wraps the caller's LiveData in a new request, stores the status under the
 * key "cityPopStatus" and hands the request to load. performRequest reads the value back under the
 * same key to make the API call.
 */
package com.torsavex.cylavik.bl.wares;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.wares.model.PlateCityPopupModel;

/**
 * 获取 城市弹窗交互展示
 *
 */

public final class RepositoryGetPlateCityPopup extends WaresApiBaseRepository {
    /**
     * Replaced on every fetch call, so it refers only to the latest request.
     */
    public NetworkRequest request;


    @Override
    public Response performRequest(NetworkRequest<Object> request) {

        // The key must match the one written in fetchPlateCityPopup.
        String cityPopStatus = request.mParams.get("cityPopStatus");
        return api.getPlateCityPopup(cityPopStatus);
    }

    public void fetchPlateCityPopup(MutableLiveData<Resource<Model<PlateCityPopupModel>>> outcome, String cityPopStatus) {

        this.request = new NetworkRequest<>((MutableLiveData) outcome);
        this.request.mParams = new HashMap<>();
        request.mParams.put("cityPopStatus", cityPopStatus);
        load(request);
    }

}
