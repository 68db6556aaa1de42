/*
 * Requests a live reward tied to viewing time: pickReward stores the scene and group ids plus the
 * viewing duration and target index in the headers map, and onProcess reads them back in that
 * order for the reward API.
 */
package com.cylavik.liveroom.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelString;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

public class LivePickRewardRepository extends NewCylavikRepository {

    public void pickReward(MutableLiveData<Resource<Model<ModelString>>> liveData, String sceneId, String groupId, int duration, int index) {
        NetworkRequest request = new NetworkRequest(liveData);
        request.headers = new HashMap<>();
        request.headers.put("sceneId", sceneId);
        request.headers.put("groupId", groupId);
        // The ints are turned into text for the string map, e.g. duration 45 and index 2 become
        // "45" and "2", under the keys "viewDuration" and "targetIndex".
        request.headers.put("viewDuration", "" + duration);
        request.headers.put("targetIndex", "" + index);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> params) {
        if (params == null) {
            return null;
        }
        return api.getLiveReward(params.headers.get("sceneId"), params.headers.get("groupId"), params.headers.get("viewDuration"), params.headers.get("targetIndex"));
    }
}
