/*
 * Fetches VR info for a clue id. loadVrInfo packs the id into a NetworkRequest tied to the
 * caller's LiveData and hands it to the base load. onProcess reads the id back to call the Api.
 */
package com.torsavex.cylavik.bl.wares.reveal.vr;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bl.wares.reveal.vr.model.VrInfoModel;

public final class RepositoryGetVrInfo extends VrApiBaseRepository {

    /**
     * Replaced on each loadVrInfo call, so it holds only the latest request.
     */
    public NetworkRequest request;

    public void loadVrInfo(MutableLiveData<Resource<Model<VrInfoModel>>> liveData, String clueId) {
        request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new ArrayMap<String, Object>();
        // onProcess reads this same "clueId" key, so the two must match.
        request.params.put("clueId", clueId);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        return api.getVrInfo(request.params.get("clueId"));
    }
}
