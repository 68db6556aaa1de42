/*
 * Loads the live list with a caller-chosen set of query parameters: loadLiveList copies the
 * caller's map into the request headers, and onProcess forwards the whole map to the list API.
 */
package com.cylavik.liveroom.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.liveroom.LiveListModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;
import java.util.Map;

public class LiveListRepository extends NewCylavikRepository {

    public void loadLiveList(MutableLiveData<Resource<Model<LiveListModel>>> liveData, Map<String, String> requestMap) {
        NetworkRequest request = new NetworkRequest(liveData);
        request.headers = new HashMap<>();
        // putAll copies the entries, so later changes to the caller's map do not alter this
        // request; a null map makes putAll throw.
        request.headers.putAll(requestMap);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> params) {
        if (params.headers == null) {
            return null;
        }
        return api.getLiveList(params.headers);
    }
}
