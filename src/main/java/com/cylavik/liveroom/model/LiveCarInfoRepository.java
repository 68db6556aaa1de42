/*
 * Loads information on cars related to a live scene: loadCarInfo stores groupId, sceneId and
 * clueIds only when each is non-empty, and onProcess passes them to the API as sceneId, groupId,
 * clueIds, so insertion order in the map does not matter.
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

public class LiveCarInfoRepository extends NewCylavikRepository {

    public void loadCarInfo(MutableLiveData<Resource<Model<LiveRelatedCarListModel>>> liveData, String sceneId, String groupId, String clueIds) {
        NetworkRequest request = new NetworkRequest(liveData);
        request.headers = new HashMap<>(3);
        // A skipped value comes back as null from HashMap.get in onProcess; e.g. with only sceneId
        // set, the API is called with (sceneId, null, null).
        if (!TextUtils.isEmpty(groupId)) {
            request.headers.put("groupId", groupId);
        }
        if (!TextUtils.isEmpty(sceneId)) {
            request.headers.put("sceneId", sceneId);
        }
        if (!TextUtils.isEmpty(clueIds)) {
            request.headers.put("clueIds", clueIds);
        }
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> params) {
        if (params == null) {
            return null;
        }
        return api.getLiveCarInfo(params.headers.get("sceneId"), params.headers.get("groupId"), params.headers.get("clueIds"));
    }
}
