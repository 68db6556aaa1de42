/*
 * Requests sell-detail data for one city. loadSellDetail wraps the caller's LiveData in a
 * NetworkRequest, stores the city id under "city_id" and passes the request to the inherited load.
 * onProcess reads that same key back to call fetchSellDetail, so the key string must match in both
 * methods.
 */
package com.cylavik.sell.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.sell.SellDetailModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.torsavex.galaxy.network.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

public class SellDataDetailRepository extends CylavikApiRepository{
    /**
     * 加载卖车详情数据
     */
    public void loadSellDetail(@NonNull MutableLiveData<Resource<Model<SellDetailModel>>> observable,
                               String cityId){
        NetworkRequest<Object> networkRequest = new NetworkRequest<>((MutableLiveData) observable);
        // A capacity of 2 holds the single city_id entry without resizing.
        networkRequest.params = new HashMap<>(2);
        networkRequest.params.put("city_id",cityId);
        load(networkRequest);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // Requests built by loadSellDetail always carry params, so this branch is reached only by
        // requests made elsewhere.
        if(request.params == null){
            return null;
        }else {
            String cityId = request.params.get("city_id");
            return mLoginFreeApi.fetchSellDetail(cityId);
        }

    }
}
