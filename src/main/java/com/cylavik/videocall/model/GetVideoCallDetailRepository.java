/*
 * Requests video-call detail by storing a clue id in the request headers and reading it back when
 * the request is processed.
 */
package com.cylavik.videocall.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.videocall.VideoCallDetailModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

public class GetVideoCallDetailRepository extends NewCylavikRepository {

    public void requestDetail(MutableLiveData<Resource<Model<VideoCallDetailModel>>> detailLiveData, String clueId) {
        // The raw MutableLiveData cast drops the generic type so the typed live data fits
        // NetworkRequest<Object>.
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) detailLiveData);

        request.headers = new HashMap<>();
        // An empty or null clueId adds no header, so onProcess then passes null to the API.
        if (!TextUtils.isEmpty(clueId)) {
            request.headers.put("clue_id", clueId);
        }
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        if (request == null) {
            return null;
        }
        // The header map carries clueId from requestDetail to this hook; a null request returns
        // null before the map is read.
        return api.getPrepayDetail(request.headers.get("clue_id"));
    }
}
