/*
 * Loads a page of recommended cars for a clue: loadRecommendCars puts the clue id, page number and
 * a fixed page size into the request's header map before calling the inherited load. onProcess
 * reads the same three keys back for AppBeginApi.f, so key names must match in both methods.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.detail.DetailRecommendCarModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.cylavik.android.network.Model;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

public class RecommendCarRepository extends NewCylavikRepository {

    public void loadRecommendCars(@NonNull MutableLiveData<Resource<Model<DetailRecommendCarModel>>> resourceLiveData,
                                  String clueId,String pageNum) {
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) resourceLiveData);
        request.headers = new HashMap();
        request.headers.put("clueId",clueId);
        request.headers.put("pageNum",pageNum);
        // The page size is fixed at 40 and stored as the string "40", because the header map holds
        // strings.
        request.headers.put("pageSize",String.valueOf(40));
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        // Only a missing map is rejected; an absent key reaches AppBeginApi.f as null.
        if(request.headers == null){
            return null;
        }
        return AppBeginApi.f(request.headers.get("clueId"),request.headers.get("pageNum"), request.headers.get("pageSize"));
    }

}
