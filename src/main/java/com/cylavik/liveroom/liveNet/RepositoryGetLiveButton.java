/*
 * Fetches the live-room button list for an IM user and scene. getLiveButton stores imUid and
 * sceneId in an ArrayMap and calls load. onProcess reads both back and passes them to
 * getLiveButton on the injected Api.
 */
package com.cylavik.liveroom.liveNet;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.liveroom.LiveroomButtonList;

public final class RepositoryGetLiveButton extends LiveNetApiBaseRepository {

    /**
     * Holds the most recent request, and each getLiveButton call replaces it.
     */
    public NetworkRequest request;

    public void getLiveButton(MutableLiveData<Resource<Model<LiveroomButtonList>>> liveData, String imUid,String sceneId) {
        request = new NetworkRequest(liveData);
        request.params = new ArrayMap<>();
        request.params.put("imUid", imUid);
        request.params.put("sceneId", sceneId);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        // Without a map no call is made, and null is returned.
        if (request.params == null) {
            return null;
        }
        final String imUid = request.params.get("imUid");
        final String sceneId = request.params.get("sceneId");
        return api.getLiveButton(imUid,sceneId);
    }
}
