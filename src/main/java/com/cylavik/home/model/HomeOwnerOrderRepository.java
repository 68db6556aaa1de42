/*
 * Loads the cars the user has on sale. load builds a request with no parameters, bound to the
 * caller's LiveData, and onProcess calls getCarInSellList.
 */
package com.cylavik.home.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.home.HomeOwnerOrderModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

/**
 * 首页车主订单: the cars the user currently has on sale.
 */
public class HomeOwnerOrderRepository extends NewCylavikRepository {

    public void load(MutableLiveData<Resource<Model<HomeOwnerOrderModel>>> liveData) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        load(request);
    }

    /**
     * The request's parameters are never read here, so a request with no map still makes the call.
     */
    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        return api.getCarInSellList();
    }
}
