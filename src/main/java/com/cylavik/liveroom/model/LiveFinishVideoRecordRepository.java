/*
 * Pages through recorded videos of finished lives, optionally limited to a group: the loader
 * stores each argument only when non-empty, and onProcess passes pageSize, pageNumber and groupId
 * to the review-list API in that order.
 */
package com.cylavik.liveroom.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.liveroom.LiveFinishVideoRecordBean;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

public class LiveFinishVideoRecordRepository extends NewCylavikRepository {

    public void loadFinishedVideoRecords(MutableLiveData<Resource<Model<LiveFinishVideoRecordBean>>> liveData, String pageSize, String pageIndex,
                                         String groupId) {
        NetworkRequest request = new NetworkRequest(liveData);
        request.headers = new HashMap<>();
        // A skipped argument is read back as null; e.g. a null groupId makes the API receive
        // (pageSize, pageNumber, null).
        if (!TextUtils.isEmpty(groupId)) {
            request.headers.put("groupId", groupId);
        }
        if (!TextUtils.isEmpty(pageIndex)) {
            // The page index is stored under "pageNumber", the key onProcess reads.
            request.headers.put("pageNumber", pageIndex);
        }
        if (!TextUtils.isEmpty(pageSize)) {
            request.headers.put("pageSize", pageSize);
        }
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> params) {
        if (params == null) {
            return null;
        }
        return api.getLiveReviewList(params.headers.get("pageSize"), params.headers.get("pageNumber"), params.headers.get("groupId"));
    }
}
