/*
 * Fetches preview picture info for one clue: loadPrePicInfo packs the clue id and source into the
 * request headers, and onProcess reads both back out as separate arguments to api.getBannerInfo.
 */
package com.cylavik.detail;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.PrePicModel;

public final class RepositoryGetPrePicInfo extends DetailApiJavaBaseRepository {
    public void loadPrePicInfo(MutableLiveData<Resource<Model<PrePicModel>>> data, String clueId, String sale) {
        NetworkRequest<Object> networkRequest = new NetworkRequest<>((MutableLiveData) data);
        networkRequest.headers = new ArrayMap<>();
        networkRequest.headers.put("clueId", clueId);
        // The sale argument is stored under the key "source", which is the key onProcess reads it
        // back from.
        networkRequest.headers.put("source", sale);
        load(networkRequest);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        // Null headers give a null response instead of an API call.
        if (networkRequest.headers == null)
            return null;
        return api.getBannerInfo(networkRequest.headers.get("clueId"), networkRequest.headers.get("source"));
    }
}
