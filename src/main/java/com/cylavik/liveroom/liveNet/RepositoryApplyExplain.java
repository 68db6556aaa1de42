/*
 * Posts imUid, clueId, sceneId and voteTime to applyExplain on the injected Api. applyExplain
 * fills an ArrayMap with the four strings and calls load. onProcess reads them back by key and
 * passes them in the same order.
 */
package com.cylavik.liveroom.liveNet;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;

public final class RepositoryApplyExplain extends LiveNetApiBaseRepository {

    /**
     * Holds the most recent request, and each applyExplain call replaces it.
     */
    public NetworkRequest request;

    public void applyExplain(MutableLiveData<Resource<ModelNoData>> liveData, String imUid, String clueId,
                                String sceneId, String voteTime) {
        request = new NetworkRequest(liveData);
        request.params = new ArrayMap<>();
        request.params.put("imUid", imUid);
        request.params.put("clueId", clueId);
        request.params.put("sceneId", sceneId);
        request.params.put("voteTime", voteTime);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        // Without a map no call is made, and null is returned.
        if (request.params == null) {
            return null;
        }
        // These reads use onProcess's own parameter, which hides the field of the same name.
        final String imUid = request.params.get("imUid");
        final String clueId = request.params.get("clueId");
        final String sceneId = request.params.get("sceneId");
        final String voteTime = request.params.get("voteTime");
        return api.applyExplain(imUid ,clueId ,sceneId  ,voteTime);
    }
}
