/*
 * Fetches the mine-tab popup for a scene. fetchReachInfo puts the scene and the last popup time
 * into a new request's params and passes it to load. performRequest reads the same two keys back
 * to call cloudApi.getMyTabPopup, so the key strings in both methods must match.
 */
package com.torsavex.cylavik.bl.customer.uc.mine;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.customer.uc.mine.reach.ReachInfoModel;

public final class RepositoryGetReachInfo extends MineCloudApiBaseRepository {
    /**
     * Holds the latest request; each fetch call replaces it with a new one.
     */
    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return cloudApi.getMyTabPopup(request.mParams.get("scene"), request.mParams.get("lastPopUpTime"));
    }

    public void fetchReachInfo(MutableLiveData<Resource<Model<ReachInfoModel>>> result, String scene, String lastPrompted) {
        request = new NetworkRequest(result);
        request.mParams = new ArrayMap<>();
        request.mParams.put("scene", scene);
        request.mParams.put("lastPopUpTime", lastPrompted);
        load(request);
    }
}
