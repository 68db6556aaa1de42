/*
 * Reports a clue action at a given position to the increaseClues endpoint and delivers the outcome
 * through the caller's LiveData. Both values pass to onProcess through the headers map.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.cylavik.android.network.ModelNoData;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.Map;

public class CarDetailIncreaseCluesRepository extends NewCylavikRepository {

    public void increaseClues(MutableLiveData<Resource<ModelNoData>> model,
                              String cluePosition, String clueId) {
        NetworkRequest networkRequest = new NetworkRequest(model);
        networkRequest.headers = new HashMap<>();
        // A null or empty clueId is left out of the map, so onProcess's get returns null for it.
        // cluePosition is always stored, even when it is null.
        if (!TextUtils.isEmpty(clueId)) {
            networkRequest.headers.put("clueId", clueId);
        }
        networkRequest.headers.put("cluePosition", cluePosition);
        load(networkRequest);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        Map<String, String> params = request.headers;
        // With no map, no call is made and the response is null.
        if (params == null) {
            return null ;
        }
        return mAppBeginApi.increaseClues(request.headers.get("cluePosition"),
                request.headers.get("clueId"));
    }
}
