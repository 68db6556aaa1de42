/*
 * Sends the user's stop-recommend choice. stopRecommend puts the given string into a fresh params
 * map under "stop_recommend", keeps the request in mRequest and passes it to the inherited load.
 * onProcess reads that same key back to build the API call.
 */
package com.cylavik.mine;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;

public final class RepositoryPostUserPrivacyRecommend extends MineApiBaseRepository {

    public NetworkRequest mRequest;

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        // The key must match the one written in stopRecommend, or the API receives null.
        return api.setStopRecommend(networkRequest.params.get("stop_recommend"));
    }

    public void stopRecommend(MutableLiveData<Resource<ModelNoData>> liveData, String stopRecommend) {
        mRequest = new NetworkRequest<>((MutableLiveData) liveData);
        // A new map for each call means each request carries only this one value.
        mRequest.params = new ArrayMap<>();
        mRequest.params.put("stop_recommend", stopRecommend);
        load(mRequest);
    }

}
