package com.torsavex.cylavik.bl.wares;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bl.wares.model.PlateCityPopupModel;

/**
 * 获取 城市弹窗交互展示
 *
 */

public final class RepositoryGetPlateCityPopup extends WaresApiBaseRepository {
    /**
     * Holds only the latest request. Each fetch replaces it before calling load.
     */
    public NetworkRequest request;


    @Override
    public Response createResponse(NetworkRequest<Object> request) {

        String cityPopStatus = (String) request.params.get("cityPopStatus");
        return api.getPlateCityPopup(cityPopStatus);
    }

    /**
     * The result is posted to outcome. A null status is put into the params as is.
     */
    public void fetchPlateCityPopup(MutableLiveData<Resource<Model<PlateCityPopupModel>>> outcome, String cityPopStatus) {

        this.request = new NetworkRequest<>((MutableLiveData) outcome);
        this.request.params = new ArrayMap<>();
        request.params.put("cityPopStatus", cityPopStatus);
        load(request);
    }

}
