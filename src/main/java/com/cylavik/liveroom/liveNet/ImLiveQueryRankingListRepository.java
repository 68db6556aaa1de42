/*
 * Requests the like-ranking list for a live scene. Callers supply only sceneId. The user id is
 * read from the IM account inside onProcess, so it reflects the account signed in when the request
 * is processed, not when it was queued.
 */
package com.cylavik.liveroom.liveNet;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.im.ImAccountManager;
import com.oblalor.android.network.model.video.LiveThumbRankingListModel;

import java.util.HashMap;

public class ImLiveQueryRankingListRepository extends LiveNetGzImLiveApiBaseRepository {

    public void queryRankingList(
            MutableLiveData<Resource<Model<LiveThumbRankingListModel>>> liveData,
            String sceneId
    ) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new HashMap<>();
        request.params.put("sceneId", sceneId);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        if (request.params == null) {
            return null;
        }
        // The map holds only sceneId. It has no userId entry to read.
        final String sceneId = request.params.get("sceneId");

        // Fall back to "-1" when no IM account id is available
        String imId = ImAccountManager.getInstance().uid;
        if (TextUtils.isEmpty(imId)) {
            imId = "-1";
        }
        // Final copy of the resolved id. A null or empty uid has already become "-1", and any
        // other uid passes through unchanged.
        final String userId = imId;

        return gzImLiveApi.queryLiveThumbRankingList(
                sceneId,
                userId
        );
    }

}
