/*
 * Requests live-activity ads: getLiveActivityAds stores the scene and group ids in the request
 * bound to the caller's LiveData and calls load, and onProcess reads the same two keys back for
 * the API call.
 */
package com.cylavik.liveroom.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.video.LiveActivityAdModel;
import com.oblalor.android.network.retrofit.MApiRepository;

import java.util.HashMap;

public class LiveActAdsRepository extends MApiRepository {
    public LiveActAdsRepository() {
    }

    public void getLiveActivityAds(MutableLiveData<Resource<Model<LiveActivityAdModel>>> requestLiveData, String viewId, String paramsString) {
        // The raw cast lets the typed LiveData fit a NetworkRequest<Object>.
        NetworkRequest<Object> networkRequest = new NetworkRequest<>((MutableLiveData) requestLiveData);
        networkRequest.e = new HashMap<>(4);
        // Null or empty ids are left out, so HashMap.get in onProcess then yields null for that
        // key.
        if (!TextUtils.isEmpty(viewId)) {
            networkRequest.e.put("sceneId", viewId);
        }
        if (!TextUtils.isEmpty(paramsString)) {
            networkRequest.e.put("groupId", paramsString);
        }

        load(networkRequest);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        if (networkRequest == null) {
            return null;
        }
        return mMApi.c(networkRequest.e.get("sceneId"), networkRequest.e.get("groupId"), "1", "10");
    }
}
