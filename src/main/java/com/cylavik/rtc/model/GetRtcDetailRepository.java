/*
 * Fetches RTC detail data for a view type and optional clue id through the inherited load and
 * onProcess pair. loadRtcDetail packs its arguments into the request's header map and passes the
 * request to load. onProcess reads the same keys back out to call the api, so the key strings in
 * the two methods must stay identical.
 */
package com.cylavik.rtc.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.videocall.RtcDetailModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

public class GetRtcDetailRepository extends NewCylavikRepository {

    public void loadRtcDetail(MutableLiveData<Resource<Model<RtcDetailModel>>> sourceLiveData, String viewType, String clueId) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) sourceLiveData);
        request.headers = new HashMap<>(4);
        request.headers.put("viewType", viewType);
        // A null or empty clueId leaves out the "clue_id" key, so onProcess passes null for it
        // while viewType is always sent.
        if (!TextUtils.isEmpty(clueId)) {
            request.headers.put("clue_id", clueId);
        }
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        if (request == null)
            return null;
        return api.getViewCarRtc(request.headers.get("viewType"), request.headers.get("clue_id"));
    }
}
