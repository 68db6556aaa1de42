/*
 * Sends a follow-status change for an anchor in a live scene. follow packs the four values into
 * the request map and calls load. onProcess reads the same four keys back and posts them through
 * the injected GzImLiveApi.
 */
package com.cylavik.liveroom.liveNet;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.ModelWithSth;

import java.util.HashMap;

public class ImLiveAnchorFollowRepository extends LiveNetGzImLiveApiBaseRepository {

    public void follow(
            MutableLiveData<Resource<Model<ModelWithSth>>> liveData,
            String userId,
            String anchorId,
            String sceneId,
            String status
    ) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        // These key names must match the ones read in onProcess, or the fields would be sent as
        // null.
        request.params = new HashMap<>();
        request.params.put("userId", userId);
        request.params.put("anchorId", anchorId);
        request.params.put("sceneId", sceneId);
        request.params.put("status", status);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        // Without a map no request is made, and null is returned instead of a Response.
        if (request.params == null) {
            return null;
        }
        return gzImLiveApi.follow(
                request.params.get("userId"),
                request.params.get("anchorId"),
                request.params.get("sceneId"),
                request.params.get("status")
        );
    }

}
