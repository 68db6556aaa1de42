/*
 * Loads a page of recommended lives filtered by play status: loadRecommendedLives stores all three
 * string arguments in the headers map, and onProcess passes them to the recommend API.
 */
package com.cylavik.liveroom.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.liveroom.LiveListModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

public class LiveListRecommendRepository extends NewCylavikRepository {

    public void loadRecommendedLives(MutableLiveData<Resource<Model<LiveListModel>>> liveData, String pageSize, String pageIndex,
                                     String playStatus) {
        NetworkRequest request = new NetworkRequest(liveData);
        request.headers = new HashMap<>(4);
        // The page index goes under "pageNumber"; values are stored without empty checks, so a
        // null argument is forwarded as null.
        request.headers.put("pageSize", pageSize);
        request.headers.put("pageNumber", pageIndex);
        request.headers.put("playStatus", playStatus);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> params) {
        // The guard is on the headers map, not on params; a request without headers returns a null
        // response.
        if (params.headers == null) {
            return null;
        }
        return api.getLiveRecommendList(params.headers.get("pageSize"), params.headers.get("pageNumber"), params.headers.get("playStatus"));
    }
}
