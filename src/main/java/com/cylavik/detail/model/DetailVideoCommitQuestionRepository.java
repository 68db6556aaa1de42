/*
 * Posts a question about a car's exclusive video through mLoginFreeApi.commitVideoQuestion.
 * submitVideoQuestion stores the four arguments in the header map, and onProcess reads them back
 * by the same keys.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.ModelNoData;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

public class DetailVideoCommitQuestionRepository extends CylavikApiRepository {
    /**
     * 提交车辆专属视频提问内容
     */
    public void submitVideoQuestion(MutableLiveData<Resource<ModelNoData>> data, String vid, String comment, String clueId, String cityId) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) data);
        request.headers = new HashMap<>();
        request.headers.put("comment", comment);
        request.headers.put("vid", vid);
        request.headers.put("clue_id", clueId);
        request.headers.put("city_id", cityId);
        load(request);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // Without a header map there are no arguments, so no call is made and null is returned.
        if(request.headers == null) {
            return null;
        }
        // The API takes comment before vid, the reverse of submitVideoQuestion's parameter order,
        // so the values must be matched by key name, not by position.
        return mLoginFreeApi.commitVideoQuestion(request.headers.get("comment"),
                request.headers.get("vid"),
                request.headers.get("clue_id"),
                request.headers.get("city_id"));
    }
}
