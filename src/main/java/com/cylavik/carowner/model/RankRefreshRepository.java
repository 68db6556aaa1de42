/*
 * Asks the server to refresh a car's ranking: refreshRank stores the car id string under "clueId"
 * in the request headers, and onProcess passes it to api.refreshRank.
 */
package com.cylavik.carowner.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.cylavik.android.network.ModelNoData;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

public class RankRefreshRepository extends NewCylavikRepository {

    public void refreshRank(@NonNull MutableLiveData<Resource<ModelNoData>> liveData, String carId) {
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new HashMap<>();
        // The id is stored as given, so a null or "" id is kept and later makes onProcess return
        // null without calling the API.
        request.headers.put("clueId", carId);

        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (!TextUtils.isEmpty(request.headers.get("clueId"))) {
            return api.refreshRank(request.headers.get("clueId"));
        } else {
            return null;
        }
    }
}
