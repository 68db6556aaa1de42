/*
 * Loads list ad descriptions through api.getListAdDesc. loadListAdDesc wraps the caller's LiveData
 * in a NetworkRequest, uses the caller's map itself as the parameters and passes it to execute,
 * and performRequest forwards that whole map.
 */
package com.torsavex.cylavik.bl.wares;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.wares.model.BuyCarAdGroupModel;

import java.util.Map;

public final class RepositoryGetListAdDesc extends WaresApiBaseRepository {
    public NetworkRequest request;

    @Override
    public com.torsavex.awesome.common.base.Response performRequest(NetworkRequest<Object> request) {
        return api.getListAdDesc(request.mParams);
    }

    public void loadListAdDesc(MutableLiveData<Resource<Model<BuyCarAdGroupModel>>> data, Map<String, String> map) {
        // initialize request
        this.request = new NetworkRequest<>((MutableLiveData) data);

        // initialize params
        this.request.mParams = map;

        execute(this.request);
    }
}
