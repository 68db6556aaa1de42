/*
 * Loads the exclusive finance product popup for one car source. loadFinancePopup stores clueId
 * under clue_id, and onProcess passes it to mLoginFreeApi.getFinancePopup.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.FinanceAdModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

/**
 * 车源详情页专属金融产品详情弹窗
 */
public class FinancePopupRepository extends CylavikApiRepository {
    /**
     * 拉取车辆专属金融产品详情弹窗
     */
    public void loadFinancePopup(@NonNull MutableLiveData<Resource<Model<FinanceAdModel>>> out, String clueId) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) out);
        request.headers = new HashMap<>();
        // A null clueId is still stored, so the API is called with null rather than skipped.
        request.headers.put("clue_id", clueId);
        load(request);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.headers == null) {
            return null;
        }
        return mLoginFreeApi.getFinancePopup(request.headers.get("clue_id"));
    }
}
