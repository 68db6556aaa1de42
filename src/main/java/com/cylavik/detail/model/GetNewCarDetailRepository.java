/*
 * Loads new-car detail for one clue. loadNewCarDetail stores clueId in the header map, and
 * onProcess passes it to AppBeginApi.getNewCarDetail.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.liveroom.NewCarDetailModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

public class GetNewCarDetailRepository extends NewCylavikRepository {

    public void loadNewCarDetail(MutableLiveData<Resource<Model<NewCarDetailModel>>> out, String clueId) {
        NetworkRequest netRequest = new NetworkRequest<>((MutableLiveData) out);
        netRequest.headers = new HashMap<>();
        netRequest.headers.put("clueId", clueId);
        load(netRequest);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // Without a header map there is no clueId to send, so null is returned and no API call is
        // made.
        if (request.headers == null) {
            return null;
        }
        return AppBeginApi.getNewCarDetail(request.headers.get("clueId"));
    }
}
