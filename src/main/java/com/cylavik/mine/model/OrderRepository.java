/*
 * Fetches the user's car orders of one type. getOrder stores the type under the "type" key and
 * passes the request to the inherited load. onProcess sends that value to api.getMyCarOrders.
 */
package com.cylavik.mine.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.owner.MyCarModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

/**
 * 按类型获取我的车辆订单
 */
public class OrderRepository extends NewCylavikRepository {

    public void getOrder(MutableLiveData<Resource<Model<MyCarModel>>> liveData, String type) {
        NetworkRequest<Object> networkRequest = new NetworkRequest<>((MutableLiveData) liveData);
        networkRequest.headers = new HashMap<>();
        // The type string is stored unchanged, so whatever values the caller uses are passed
        // straight to the api.
        networkRequest.headers.put("type", type);
        load(networkRequest);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        // A request without a header map returns null instead of calling the api.
        if(networkRequest.headers==null)return null;
        return api.getMyCarOrders(networkRequest.headers.get("type"));
    }
}
