/*
 * Loads tab decorations for a string of template ids. getTabDecorationList puts the ids into a
 * fresh ArrayMap under the key templateIds, attaches it to a new NetworkRequest and calls load.
 * onProcess reads the value back by that key for cloudApi.getTabDecorationList.
 */
package com.torsavex.cylavik.mp.lbs;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.LbsService;

public final class RepositoryGetTabDecorationList extends LbsCloudApiBaseRepository {
    public NetworkRequest request;

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        // The key must match the one written below. If it is absent, ArrayMap.get returns null,
        // and that null is what reaches the API call.
        return this.cloudApi.getTabDecorationList(request.params.get("templateIds"));
    }

    public void getTabDecorationList(MutableLiveData<Resource<Model<LbsService.PopupGrantTicketModel>>> liveData, String templateIds) {
        request = new NetworkRequest((MutableLiveData) liveData);
        request.params = new ArrayMap<>();
        request.params.put("templateIds", templateIds);
        load(request);
    }
}
