/*
 * Requests RTC detail data. `loadSessionDetail` packs its arguments into the request's `headers`
 * map under "viewType" and "clue_id" and hands the request to the inherited `load`. `onProcess`
 * reads those same keys back to call `api.getViewCarRtc`, so the key strings in both methods must
 * match.
 */
package com.cylavik.session.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.videocall.RtcDetailModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

/**
 * RTC数据请求
 */
public class GetSessionDetailRepository extends NewCylavikRepository {

    public void loadSessionDetail(MutableLiveData<Resource<Model<RtcDetailModel>>> result, String viewType, String clueId) {
        NetworkRequest request = new NetworkRequest(result);
        request.headers = new HashMap<>(4);
        request.headers.put("viewType", viewType);
        // An empty or null `clueId` is left out, so `onProcess` then reads null for "clue_id" and
        // passes null to the API.
        if (!TextUtils.isEmpty(clueId)) {
            request.headers.put("clue_id", clueId);
        }
        super.load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        if (request == null) {
            return null;
        }
        return api.getViewCarRtc(request.headers.get("viewType"), request.headers.get("clue_id"));
    }

}
