/*
 * Loads the user's car orders of one type. load puts the type string under "type" in a request's
 * parameter map, bound to the caller's LiveData. onProcess reads it back by the same key to call
 * getMyCarOrders, whose result is typed as a MyCarModel.
 */
package com.cylavik.home.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.owner.MyCarModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

/**
 * 首页订单: the user's car orders of one type (e.g. "buyer_order").
 */
public class HomeOrderRepository extends NewCylavikRepository {

    public void load(MutableLiveData<Resource<Model<MyCarModel>>> liveData, String type) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new HashMap<>();
        request.params.put("type", type);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        // Without a parameter map no call is made and null is returned.
        if (networkRequest.params == null) {
            return null;
        }
        return api.getMyCarOrders(networkRequest.params.get("type"));
    }
}
