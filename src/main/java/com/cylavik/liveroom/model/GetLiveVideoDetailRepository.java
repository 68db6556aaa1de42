/*
 * Fetches the detail of a live video identified by scene and group ids: the loader records each id
 * in the headers map only when it is non-empty, and onProcess passes both entries to the detail
 * API.
 */
package com.cylavik.liveroom.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.video.LiveVideoDetailModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

public class GetLiveVideoDetailRepository extends NewCylavikRepository {

    public void loadVideoDetail(MutableLiveData<Resource<Model<LiveVideoDetailModel>>> liveData, String sceneId, String groupId) {
        NetworkRequest request = new NetworkRequest(liveData);
        request.headers = new HashMap<>(4);
        // Empty or null ids are left out; HashMap.get then returns null for that key in onProcess,
        // e.g. sceneId "" with groupId "g1" calls the API with (null, "g1").
        if (!TextUtils.isEmpty(sceneId)) {
            request.headers.put("sceneId", sceneId);
        }
        if (!TextUtils.isEmpty(groupId)) {
            request.headers.put("groupId", groupId);
        }
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> params) {
        if (params == null) {
            return null;
        }
        return api.getLiveListDetail(params.headers.get("sceneId"), params.headers.get("groupId"));
    }
}
