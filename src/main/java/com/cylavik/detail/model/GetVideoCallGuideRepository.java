/*
 * Fetches the video call guide for a clue through AppBeginApi.getVideoCallGuide. Two entry points
 * build the request: loadVideoCallGuide sends only clueId, and loadVideoCallGuideWithType adds
 * fromType. Both feed the same onProcess, which fills in a default when fromType is absent or
 * empty.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.oblalor.android.network.model.VideoCallGuideModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

public class GetVideoCallGuideRepository extends NewCylavikRepository {
    public void loadVideoCallGuide(MutableLiveData<Resource<Model<VideoCallGuideModel>>> out, String clueId) {
        // No fromType is put here, so headers.get returns null and onProcess sends "1".
        NetworkRequest netRequest = new NetworkRequest<>((MutableLiveData) out);
        netRequest.headers = new HashMap<>();
        netRequest.headers.put("clueId", clueId);
        load(netRequest);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.headers == null) {
            return null;
        }
        // 未传 fromType 时默认为 "1"
        return AppBeginApi.getVideoCallGuide(request.headers.get("clueId"), TextUtils.isEmpty(request.headers.get("fromType")) ? "1" : request.headers.get("fromType"));
    }

    /**
     * Passing a null or empty fromType gives the same result as loadVideoCallGuide, because
     * onProcess maps both cases to "1".
     */
    public void loadVideoCallGuideWithType(MutableLiveData<Resource<Model<VideoCallGuideModel>>> out, String clueId, String fromType) {
        NetworkRequest netRequest = new NetworkRequest<>((MutableLiveData) out);
        netRequest.headers = new HashMap<>();
        netRequest.headers.put("clueId", clueId);
        netRequest.headers.put("fromType", fromType);
        load(netRequest);
    }
}
