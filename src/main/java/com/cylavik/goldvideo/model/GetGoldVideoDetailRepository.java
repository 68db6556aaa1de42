/*
 * Loads video call detail data. loadGoldVideoDetail puts the view type and an optional clue id
 * into request headers and passes the request to load. onProcess reads those two headers back to
 * call the view-car RTC API, and the result is meant for the caller's LiveData.
 */
package com.cylavik.goldvideo.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.videocall.RtcDetailModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

/**
 * Desc: 按viewType及线索id加载视频通话详情
 */
public class GetGoldVideoDetailRepository extends NewCylavikRepository {
    /**
     * 加载视频通话详情
     *
     * @param needRead 接收结果的LiveData
     * @param from viewType
     * @param clueId 线索id，为空时不传
     */
    public void loadGoldVideoDetail(MutableLiveData<Resource<Model<RtcDetailModel>>> needRead,
                                    String from, String clueId) {
        // The raw cast lets the typed LiveData go to the NetworkRequest constructor without a
        // generic mismatch.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) needRead);
        request.headers = new HashMap<String, String>(4);
        request.headers.put("viewType", from);
        // The clue_id header is added only when the id is non-empty. When it is absent, onProcess
        // passes null for it because HashMap.get finds no key.
        if (!TextUtils.isEmpty(clueId)) {
            request.headers.put("clue_id", clueId);
        }
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> requestParams) {
        // A null request returns null without calling the API.
        if (requestParams == null) {
            return null;
        }
        return api.getViewCarRtc(requestParams.headers.get("viewType"), requestParams.headers.get("clue_id"));
    }
}
