/*
 * Fetches the native listing ranking content: loadListTop puts the caller's parameter map on a new
 * NetworkRequest and passes it to the inherited load, and performRequest forwards that map to
 * api.getListTopContent.
 */
package com.torsavex.cylavik.bl.wares;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.wares.model.ListTopModel;

import java.util.Map;

/**
 * 原生车源榜单
 */
public final class RepositoryListTopContent extends WaresApiBaseRepository {

    public NetworkRequest request;

    public void loadListTop(MutableLiveData<Resource<Model<ListTopModel>>> liveData, Map<String, String> params) {

        // Each call replaces the public request field with a fresh request.
        request = new NetworkRequest(liveData);
        request.mParams = params;
        load(request);
    }

    @Override
    public Response performRequest(NetworkRequest<Object> networkRequest) {
        return api.getListTopContent(networkRequest.mParams);
    }

}
