/*
 * Fetches collected clue ids without parameters. loadCollectClueIds wraps the caller's LiveData in
 * a NetworkRequest and calls load. onProcess ignores the request contents and calls
 * getCollectClueIds.
 */
package com.oblalor.android.haoche_c.ui.login.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.CollectClueIdsModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

public class CollectClueIdsRepository extends CylavikApiRepository {

    public void loadCollectClueIds(@NonNull MutableLiveData<Resource<Model<CollectClueIdsModel>>> resourceMutableLiveData) {
        NetworkRequest request = new NetworkRequest<Object>((MutableLiveData) resourceMutableLiveData);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        return mLoginFreeApi.getCollectClueIds();
    }

}
