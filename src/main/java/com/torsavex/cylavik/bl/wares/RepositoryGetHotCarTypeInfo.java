/*
 * Requests hot car type info for one city through api.getHotCarTypeInfo. loadHotCarType wraps the
 * caller's LiveData in a NetworkRequest, stores the city id in an ArrayMap and passes the request
 * to execute, and performRequest reads it back.
 */
package com.torsavex.cylavik.bl.wares;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.wares.model.BHotCarTypeModel;

/**
 * 热门车型
 */
public final class RepositoryGetHotCarTypeInfo extends WaresApiBaseRepository {
    public NetworkRequest request;

    @Override
    public com.torsavex.awesome.common.base.Response performRequest(NetworkRequest<Object> request) {
        return api.getHotCarTypeInfo(request.mParams.get("city"));
    }

    public void loadHotCarType(MutableLiveData<Resource<Model<BHotCarTypeModel>>> data, String cityId) {
        // initialize request
        this.request = new NetworkRequest<>((MutableLiveData) data);

        // initialize params
        this.request.mParams = new ArrayMap<>();
        // The argument is named cityId but is stored under city, the key performRequest reads.
        this.request.mParams.put("city", cityId);

        execute(this.request);
    }
}
