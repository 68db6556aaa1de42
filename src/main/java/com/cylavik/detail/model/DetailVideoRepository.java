/*
 * Fetches a car's exclusive video details from mCylavikCloudApi.getDetailVideo. loadDetailVideo
 * stores vid and clueId in the header map, and onProcess reads them back by key.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.DetailVideoCarModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

public class DetailVideoRepository extends CylavikCloudRepository {

    /**
     * 拉取车辆专属视频详情内容
     */
    public void loadDetailVideo(MutableLiveData<Resource<Model<DetailVideoCarModel>>> data, String vid, String clueId) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) data);
        request.headers = new HashMap<>();
        request.headers.put("vid", vid);
        request.headers.put("clueId", clueId);
        load(request);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        if(request.headers == null) {
            return null;
        }
        // The key here is camelCase clueId, unlike the clue_id used by the CylavikApiRepository
        // classes; a renamed key would make get return null.
        return mCylavikCloudApi.getDetailVideo(request.headers.get("vid"), request.headers.get("clueId"));
    }
}
