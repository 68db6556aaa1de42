/*
 * Requests a single like-ranking entry for a scene. Unlike the list repository, the caller
 * supplies userId. It is kept in the request map with sceneId and forwarded unchanged to
 * queryLiveThumbRanking.
 */
package com.cylavik.liveroom.liveNet;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.video.LiveThumbRankingListModel;

import java.util.HashMap;

public class ImLiveQueryRankingRepository extends LiveNetGzImLiveApiBaseRepository {

    public void queryRanking(
            MutableLiveData<Resource<Model<LiveThumbRankingListModel>>> liveData,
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
        // Without a map the call ends early with a null result.
        if (request.params == null) {
            return null;
        }
        // The reply uses the same LiveThumbRankingListModel type as the list query.
        return gzImLiveApi.queryLiveThumbRanking(
                request.params.get("sceneId"),
                request.params.get("userId")
        );
    }
}
