/*
 * Loads a car list page through api.getCarList. loadCarList wraps the caller's LiveData in a
 * NetworkRequest, uses the caller's map itself as the parameters and passes the request to
 * execute. performRequest forwards that whole map, so the request sees later changes the caller
 * makes to it.
 */
package com.torsavex.cylavik.bl.wares;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bls.common.model.ListPageModel;

import java.util.Map;

/**
 * 车辆列表request
 */
public final class RepositoryGetCarList extends WaresApiBaseRepository {
    public NetworkRequest request;

    @Override
    public com.torsavex.awesome.common.base.Response performRequest(NetworkRequest<Object> request) {
        return api.getCarList(request.mParams);
    }

    public void loadCarList(MutableLiveData<Resource<Model<ListPageModel>>> data, Map<String, String> map) {
        // initialize request
        this.request = new NetworkRequest<>((MutableLiveData) data);

        // initialize params
        this.request.mParams = map;

        execute(this.request);
    }
}
