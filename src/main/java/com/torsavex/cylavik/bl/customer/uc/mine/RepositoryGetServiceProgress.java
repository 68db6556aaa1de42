/*
 * fetchServiceProgress wraps the result LiveData in a new request and hands it to load.
 * performRequest takes no input from that request and calls api.getServiceProgress with no
 * arguments, so the request serves only as the route back to the LiveData.
 */
package com.torsavex.cylavik.bl.customer.uc.mine;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.customer.uc.mine.progress.ServiceProgressModel;

/**
 * 我的-拉取服务进度模块
 */
public final class RepositoryGetServiceProgress extends MineUcApiBaseRepository {
    /**
     * Replaced by each fetch call; only the most recent request is kept.
     */
    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return api.getServiceProgress();
    }

    public void fetchServiceProgress(final MutableLiveData<Resource<Model<ServiceProgressModel>>> res) {
        request = new NetworkRequest(res);
        load(request);
    }

}
