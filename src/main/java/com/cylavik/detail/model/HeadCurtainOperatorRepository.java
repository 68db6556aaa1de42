/*
 * Reports a head-curtain event for a car source. submitHeadCurtainEvent stores clueId and eventId
 * in the header map, and onProcess forwards them to AppBeginApi.operateHeadCurtain.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.cylavik.android.network.ModelNoData;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

public class HeadCurtainOperatorRepository extends NewCylavikRepository {
    public void submitHeadCurtainEvent(@NonNull MutableLiveData<Resource<ModelNoData>> out, String eventId, String clueId) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) out);
        request.headers = new HashMap<>();
        request.headers.put("clueId", clueId);
        request.headers.put("eventId", eventId);
        load(request);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // containsKey passes even for a null clueId, since submitHeadCurtainEvent always puts the
        // key; only requests without the map or the key are skipped.
        if (request.headers == null || !request.headers.containsKey("clueId")) {
            return null;
        } else {
            // The API takes clueId first and eventId second, the reverse of the method's parameter
            // order.
            return AppBeginApi.operateHeadCurtain(request.headers.get("clueId"), request.headers.get("eventId") );
        }
    }
}
