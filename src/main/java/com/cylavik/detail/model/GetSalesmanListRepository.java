/*
 * Fetches the salesperson list for one car source. loadSalesmanList stores clueId under clue_id,
 * and onProcess passes it to mLoginFreeApi.getSalesmanList.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.detail.SalesmanInfoModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

public class GetSalesmanListRepository extends CylavikApiRepository {
    public void loadSalesmanList(@NonNull MutableLiveData<Resource<Model<SalesmanInfoModel>>> out, String clueId) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) out);
        request.headers = new HashMap<>();
        // snake_case clue_id is the key this CylavikApiRepository subclass reads back; the classes
        // built on NewCylavikRepository use clueId instead.
        request.headers.put("clue_id", clueId);
        load(request);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.headers == null) {
            return null;
        } else {
            return mLoginFreeApi.getSalesmanList(request.headers.get("clue_id"));
        }
    }
}
