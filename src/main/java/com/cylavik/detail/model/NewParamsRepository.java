/*
 * Loads per-car parameter configuration. loadNewParams stores clueId, pptShow as text and
 * pptCarType in the header map, and onProcess forwards them to AppBeginApi.getNewParams.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.detail.ParemeterInfoModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

/**
 * 车详页个性化参数配置
 */
public class NewParamsRepository extends NewCylavikRepository {


    public void loadNewParams(@NonNull MutableLiveData<Resource<Model<ParemeterInfoModel>>> out, String clueId, int pptShow, String pptCarType) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) out);
        request.headers = new HashMap<>();
        request.headers.put("clueId", clueId);
        request.headers.put("pptCarType", pptCarType);
        // pptShow becomes its decimal string, since the map holds only strings; for example, 1
        // becomes "1".
        request.headers.put("pptShow", pptShow + "");
        load(request);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.headers == null) {
            return null;
        } else {
            // The argument order is clueId, pptShow, pptCarType, which differs from the put order
            // above; lookup is by key, so only the names must match.
            return AppBeginApi.getNewParams(request.headers.get("clueId"), request.headers.get("pptShow"), request.headers.get("pptCarType"));
        }
    }
}
