/*
 * Triggers the syncSubscribe call on the login-free API and reports the outcome through a LiveData
 * supplied by the caller. This call takes no parameters, so the request carries no headers map and
 * onProcess makes the call directly.
 */
package com.oblalor.android.haoche_c.ui.options.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.ModelNoData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

/**
 * 请求同步预约列表
 *
 */
public class SyncSubscribeRepository extends CylavikApiRepository {

    public void requestSyncSubscribe(@NonNull MutableLiveData<Resource<ModelNoData>> liveData) {
        // The raw cast lets the typed LiveData be passed to a NetworkRequest<Object>.
        NetworkRequest<Object> networkRequest = new NetworkRequest<Object>((MutableLiveData) liveData);
        load(networkRequest);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        return mLoginFreeApi.syncSubscribe();
    }
}
