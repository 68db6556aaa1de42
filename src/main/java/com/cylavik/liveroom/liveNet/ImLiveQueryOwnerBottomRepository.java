/*
 * Fetches owner info for a live scene. queryOwnerBottom stores sceneId and userId in the request
 * map and calls load. onProcess forwards those two values to queryOwnerBottom on the injected
 * GzImLiveApi.
 */
package com.cylavik.liveroom.liveNet;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.video.LiveOwnerInfoModel;

import java.util.HashMap;

public class ImLiveQueryOwnerBottomRepository extends LiveNetGzImLiveApiBaseRepository {

    public void queryOwnerBottom(
            MutableLiveData<Resource<Model<LiveOwnerInfoModel>>> liveData,
            String sceneId,
            String userId
    ) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new HashMap<>();
        request.params.put("sceneId", sceneId);
        request.params.put("userId", userId);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        // Without a map the API is not called, and null is returned.
        if (request.params == null) {
            return null;
        }
        // The values are read with the same keys that queryOwnerBottom wrote.
        return gzImLiveApi.queryOwnerBottom(
                request.params.get("sceneId"),
                request.params.get("userId")
        );
    }

}
