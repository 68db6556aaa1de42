/*
 * Fetches salesperson contact data. loadSaleManCall stores sellerId in the header map, and
 * onProcess passes it to AppBeginApi.getSaleManCall.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.detail.SaleManContactModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

public class GetSaleManCallRepository extends NewCylavikRepository {
    public void loadSaleManCall(@NonNull MutableLiveData<Resource<Model<SaleManContactModel>>> out, String sellerId) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) out);
        request.headers = new HashMap<>();
        // The key is camelCase sellerId; onProcess must read the identical string, or the API gets
        // null.
        request.headers.put("sellerId", sellerId);
        load(request);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        if(request.headers == null) {
            return null;
        }
        return AppBeginApi.getSaleManCall(request.headers.get("sellerId"));
    }
}
