/*
 * Requests the launch push for a device brand. loadQtsPush stores the brand in a new request bound
 * to the caller's LiveData, and starts it. onProcess later reads the brand back and calls
 * QtsApi.getQtsPush.
 */
package com.torsavex.cylavik.mp.push.qts;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bls.push.qts.model.QtsPushModel;

public final class RepositoryGetQtsPush extends QtsQtsApiBaseRepository {
    /**
     * Replaced on each load, so it only holds the most recent request.
     */
    public NetworkRequest lastRequest;

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        String brand = request.params.get("brand");
        // The brand comes from params, so it has to be put there before load, as loadQtsPush does.
        return this.api.getQtsPush(brand);
    }

    public void loadQtsPush(MutableLiveData<Resource<Model<QtsPushModel>>> liveData, String brand) {
        this.lastRequest = new NetworkRequest(liveData);
        this.lastRequest.params = new ArrayMap();
        this.lastRequest.params.put("brand", brand);
        load(this.lastRequest);
    }
}
