/*
 * Fetches the ids of the user's collected clues: loadCollectClueIds wraps the LiveData in a
 * request with no params and passes it to load, and onProcess calls CloudApi.getCollectClueIds.
 */
package com.cylavik.framework.service.login;

import android.arch.lifecycle.MutableLiveData;

import com.oblalor.android.network.model.CollectClueIdsModel;
import com.cylavik.android.network.Model;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

public final class RepositoryGetCollectClueIds extends LoginCloudApiBaseRepository {

    public void loadCollectClueIds(MutableLiveData<Resource<Model<CollectClueIdsModel>>> liveData) {
        // The raw MutableLiveData cast lets the typed LiveData fit the request's generic
        // parameter.
        NetworkRequest<Object> request = new NetworkRequest<Object>((MutableLiveData) liveData);
        load(request);
    }

    /**
     * 这里实际执行了网络请求
     */
    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        return cloudApi.getCollectClueIds();
    }
}
