/*
 * Sends applyExplain on LiveRoomApi with four strings. applyExplain packs them into a new
 * NetworkRequest's params under fixed keys and calls the inherited load. fetchResponse reads the
 * same keys back, in the same order, as the api arguments.
 */
package com.cylavik.liveroom;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;

public final class RepositoryApplyExplain extends LiveroomLiveRoomApiBaseRepository {
    /**
     * Replaced on every applyExplain call, so it holds only the latest request; fetchResponse
     * reads its parameter, not this field.
     */
    public NetworkRequest networkRequest;
    public void applyExplain(MutableLiveData<Resource<ModelNoData>> liveData, String imUid, String clueId, String sceneId, String voteTime) {
        this.networkRequest = new NetworkRequest(liveData);
        networkRequest.params = new ArrayMap<>();
        this.networkRequest.params.put("imUid", imUid);
        this.networkRequest.params.put("clueId", clueId);
        this.networkRequest.params.put("sceneId", sceneId);
        this.networkRequest.params.put("voteTime", voteTime);
        load(networkRequest);
    }
    @Override
    public com.torsavex.galaxy.common.base.Response fetchResponse(NetworkRequest<Object> networkRequest) {
		// Each key must equal the one put in applyExplain; a mismatched key makes get return null,
		// and null is sent to the api.
		return liveRoomApi.applyExplain(networkRequest.params.get("imUid"),networkRequest.params.get("clueId"),networkRequest.params.get("sceneId"),networkRequest.params.get("voteTime"));
	}
}
