/*
 * Loads the home fast-index data: loadFastIndex passes the caller's LiveData to the base
 * repository's load inside a NetworkRequest, and onProcess supplies the call by returning
 * api.getFastIndex().
 */
package com.cylavik.home;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.home.HomeDataModel;

public final class RepositoryGetFastIndex extends HomeApiBaseRepository {

    public void loadFastIndex(MutableLiveData<Resource<Model<HomeDataModel>>> liveData) {
        load(new NetworkRequest<Object>((MutableLiveData) liveData));
    }


    @Override
    public Response onProcess(
            NetworkRequest<Object> request) {
        return api.getFastIndex();
    }
}
