/*
 * Loads the new-car order page for one user. getBySelfOrder stores the token under the "chdUserId"
 * key and passes the request to the inherited load. onProcess calls
 * mCylavikCloudApi.fetchSelfCardOrderPage with that value.
 */
package com.cylavik.mine.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.owner.NewCarOrderPageModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;

/**
 * 获取新车订单页数据
 */
public class BySelfOrderRepository extends CylavikCloudRepository {

    public void getBySelfOrder(MutableLiveData<Resource<Model<NewCarOrderPageModel>>> liveData, String token) {
        NetworkRequest<Object> networkRequest = new NetworkRequest<>((MutableLiveData) liveData);
        networkRequest.headers = new HashMap<>();
        // The token argument is sent as the chdUserId value, and onProcess must read the same key.
        networkRequest.headers.put("chdUserId", token);
        load(networkRequest);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        // A request without a header map gets null instead of an api call.
        if(networkRequest.headers == null)return null;
        return mCylavikCloudApi.fetchSelfCardOrderPage(
                networkRequest.headers.get("chdUserId")
        );
    }
}
