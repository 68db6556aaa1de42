/*
 * Requests the followed-anchor list filtered by an integer type: loadFollowAnchors packs the type
 * into the request's headers map and hands it to load, and onProcess reads it back under the same
 * "type" key to call the API.
 */
package com.cylavik.liveroom.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.liveroom.FollowAnchorModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

public class FollowAnchorListRepository extends NewCylavikRepository {

    public void loadFollowAnchors(MutableLiveData<Resource<Model<FollowAnchorModel>>> liveData, int type) {
        NetworkRequest request = new NetworkRequest(liveData);
        request.headers = new HashMap<>();
        // The int is stored as text because the headers map holds strings, e.g. type 3 becomes
        // "3".
        request.headers.put("type", type + "");

        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> params) {
        if (params == null) {
            return null;
        }
        return api.getFollowAnchorList(params.headers.get("type"));
    }
}
