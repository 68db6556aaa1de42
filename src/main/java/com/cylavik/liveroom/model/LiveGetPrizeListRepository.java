/*
 * Loads the prize list of a live scene in a group: loadPrizeList stores both ids under their own
 * keys, and onProcess reads them back for the prize-list API.
 */
package com.cylavik.liveroom.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.liveroom.LivePrizeListModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

public class LiveGetPrizeListRepository extends NewCylavikRepository {

    public void loadPrizeList(MutableLiveData<Resource<Model<LivePrizeListModel>>> liveData, String groupId, String sceneId) {
        NetworkRequest request = new NetworkRequest(liveData);
        request.headers = new HashMap<>();
        // The loader takes groupId before sceneId but the API takes sceneId first; reading by
        // named keys keeps the two from being swapped.
        request.headers.put("sceneId", sceneId);
        request.headers.put("groupId", groupId);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> params) {
        if (params == null) {
            return null;
        }
        return api.getLivePrizeList(params.headers.get("sceneId"), params.headers.get("groupId"));
    }
}
