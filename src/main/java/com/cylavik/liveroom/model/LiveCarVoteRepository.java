/*
 * Casts a vote for a car in a live scene: voteCar stores sceneId and clueId in the headers map and
 * calls load, and onProcess reads both keys back to call the vote API.
 */
package com.cylavik.liveroom.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.video.LiveVoteCarModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

public class LiveCarVoteRepository extends NewCylavikRepository {

    public void voteCar(MutableLiveData<Resource<Model<LiveVoteCarModel>>> liveData, String sceneId, String clueId) {
        NetworkRequest request = new NetworkRequest(liveData);
        request.headers = new HashMap<>(4);
        // Both values are stored as given, with no empty check, so a null reaches the API
        // unchanged.
        request.headers.put("sceneId", sceneId);
        request.headers.put("clueId", clueId);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> params) {
        if (params == null) {
            return null;
        }
        return api.getLiveVote(params.headers.get("sceneId"), params.headers.get("clueId"));
    }
}
