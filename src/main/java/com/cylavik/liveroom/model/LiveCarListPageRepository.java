/*
 * Loads one page of cars for a live group and scene, paging by a last clue id: loadCarList always
 * stores groupId and sceneId, adds pageSize and lastClueId only when non-empty, remembers the
 * request and calls load, and onProcess reads the four keys back for the list API.
 */
package com.cylavik.liveroom.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.video.LiveRelatedCarListModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

public class LiveCarListPageRepository extends NewCylavikRepository {

    /**
     * Public reference to the most recently started request, replaced on each loadCarList call and
     * null until the first one.
     */
    public NetworkRequest lastRequest = null;

    public void loadCarList(MutableLiveData<Resource<Model<LiveRelatedCarListModel>>> liveData, String groupId, String sceneId, String pageSize,
                            String lastClueId) {
        NetworkRequest request = new NetworkRequest(liveData);
        request.headers = new HashMap<>();
        request.headers.put("groupId", groupId);
        request.headers.put("sceneId", sceneId);
        if (!TextUtils.isEmpty(pageSize)) {
            request.headers.put("pageSize", pageSize);
        }
        // Without a lastClueId the key is absent, so onProcess passes null for it to the API.
        if (!TextUtils.isEmpty(lastClueId)) {
            request.headers.put("lastClueId", lastClueId);
        }
        lastRequest = request;
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> params) {
        if (params.headers == null) {
            return null;
        }
        return api.getLiveCarList(params.headers.get("groupId"), params.headers.get("sceneId"), params.headers.get("pageSize"), params.headers.get("lastClueId"));
    }
}
