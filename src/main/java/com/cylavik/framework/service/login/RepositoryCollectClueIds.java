/*
 * Fetches the collected clue id list: loadCollectClueIds starts a request with no parameters,
 * onProcess calls api.getCollectClueIds, and the result lands in the LiveData the caller passed.
 */
package com.cylavik.framework.service.login;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.CollectClueIdsModel;
import com.cylavik.android.network.Model;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

class RepositoryCollectClueIds extends LoginRepository {

    public void loadCollectClueIds(@NonNull MutableLiveData<Resource<Model<CollectClueIdsModel>>> liveData) {
        load(new NetworkRequest<Object>((MutableLiveData) liveData));
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        // No request data is read, so every call hits the same endpoint with the same arguments.
        return api.getCollectClueIds();
    }
}
