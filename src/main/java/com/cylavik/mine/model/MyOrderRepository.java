/*
 * Overrides only onProcess: a request with a header map fetches
 * mCylavikCloudApi.fetchNewCarOrderPage, and the map's contents are not read.
 */
package com.cylavik.mine.model;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

/**
 * 我的订单
 */
public class MyOrderRepository extends CylavikCloudRepository {


    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        // A request without a header map returns null.
        if(networkRequest.headers==null)return null;
        return mCylavikCloudApi.fetchNewCarOrderPage();
    }
}
