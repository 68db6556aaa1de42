/*
 * Fetches one page of cars related to a live scene. getPocketCarInfos stores five string values in
 * an ArrayMap and calls load. onProcess reads them back and passes them in the same order to
 * getPocketCarInfos on the injected Api.
 */
package com.cylavik.liveroom.liveNet;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.video.LiveRelatedCarListModel;

public final class RepositoryGetPocketCarInfos extends LiveNetApiBaseRepository {

    /**
     * Holds the most recent request, and each getPocketCarInfos call replaces it.
     */
    public NetworkRequest request;

    public void getPocketCarInfos(MutableLiveData<Resource<Model<LiveRelatedCarListModel>>> liveData,
                                  String imUid,
                                  String sceneId, String pageNo, String pageSize, String clueId) {
        request = new NetworkRequest(liveData);
        request.params = new ArrayMap<>();
        request.params.put("imUid", imUid);
        request.params.put("sceneId", sceneId);
        // Paging values stay strings all the way through. They are never parsed here, so no range
        // is checked on this side.
        request.params.put("pageNo", pageNo);
        request.params.put("pageSize", pageSize);
        request.params.put("clueId", clueId);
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
        final String pageNo = request.params.get("pageNo");
        final String pageSize = request.params.get("pageSize");
        final String clueId = request.params.get("clueId");
        return api.getPocketCarInfos(imUid, sceneId, pageNo, pageSize, clueId);
    }

}
