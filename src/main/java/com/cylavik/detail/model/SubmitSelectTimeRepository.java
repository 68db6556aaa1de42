/*
 * Submits a chosen time for a clue and task: submitSelectTime puts the four values into the
 * request's header map under snake_case keys, and onProcess reads them back in clue, scene, time,
 * task order for the four-argument mLoginFreeApi.d. The result is typed as a
 * BuyCarCouponSuccessModel wrapped in Model.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.BuyCarCouponSuccessModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

public class SubmitSelectTimeRepository extends CylavikApiRepository {

    public void submitSelectTime(@NonNull MutableLiveData<Resource<Model<BuyCarCouponSuccessModel>>> resourceLiveData,
                                String clueId,String bizScene,String time,String taskId) {
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) resourceLiveData);
        request.headers = new HashMap<>();
        // Concatenating with "" turns a null bizScene into the string "null", while the other
        // three values stay null.
        request.headers.put("biz_scene",""+bizScene);
        request.headers.put("clue_id",clueId);
        request.headers.put("time",time);
        request.headers.put("task_id",taskId);
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.headers == null) {
            return null;
        }
        // This is the four-argument d, distinct from the three-argument one used by
        // RecommendVideoRepository.
        return mLoginFreeApi.d(request.headers.get("clue_id"), request.headers.get("biz_scene"),
                request.headers.get("time"),request.headers.get("task_id"));
    }
}
