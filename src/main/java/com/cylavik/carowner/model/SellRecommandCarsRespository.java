/*
 * Loads recommended cars for a sale: loadSellRecommendCars puts a non-empty clue id into the
 * request headers, and onProcess always calls api.getSellRecommendCars, using "0" when no id was
 * given.
 */
package com.cylavik.carowner.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.oblalor.android.network.model.owner.SellRecommandCarsModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.cylavik.android.network.Model;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.Map;

public class SellRecommandCarsRespository extends NewCylavikRepository {
    public void loadSellRecommendCars(@NonNull MutableLiveData<Resource<Model<SellRecommandCarsModel>>> liveData, String clueId) {
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) liveData);
        // Headers are created only for a non-empty id; otherwise they stay as the NetworkRequest
        // constructor left them, which is why onProcess checks for null.
        if (!TextUtils.isEmpty(clueId)) {
            request.headers = new HashMap<>();
            request.headers.put("clueId", clueId);
        }
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        // Falls back to "0" when no clue id was passed
        String clueId = "0";
        Map<String, String> headers = request.headers;
        // Example: loadSellRecommendCars(liveData, null) adds no headers, so the API gets "0";
        // with "15" it gets "15".
        if (headers != null && !TextUtils.isEmpty(headers.get("clueId"))) {
            clueId = request.headers.get("clueId");
        }
        return api.getSellRecommendCars(clueId);
    }
}
