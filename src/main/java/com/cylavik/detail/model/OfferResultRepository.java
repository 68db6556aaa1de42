/*
 * Loads OfferResultModel data for one car source and a psychological price. loadOfferResult stores
 * both strings in the header map, and onProcess forwards them to mCylavikCloudApi.getOfferResult.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.detail.OfferResultModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

/**
 * 车源详情页@M结果数据
 */
public class OfferResultRepository extends CylavikCloudRepository {
    public void loadOfferResult(MutableLiveData<Resource<Model<OfferResultModel>>> out, String clueId,String psychologicalPrice) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) out);
        request.headers = new HashMap<>();
        request.headers.put("clue_id", clueId);
        // The price is stored as the caller's string; this class does no parsing or checking of
        // it.
        request.headers.put("psychological_price", psychologicalPrice);
        load(request);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // A missing map skips the call, but a missing price key alone does not, and null is sent
        // in its place.
        if (request.headers == null) {
            return null;
        }
        return mCylavikCloudApi.getOfferResult(request.headers.get("clue_id"),request.headers.get("psychological_price"));
    }
}
