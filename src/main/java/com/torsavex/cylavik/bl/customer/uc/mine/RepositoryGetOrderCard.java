/*
 * Loads the order card through businessApi, unlike the cloudApi repositories in this package.
 * requestOrderCard wraps the LiveData in a NetworkRequest and hands it to execute, and
 * performRequest calls getOrderCard.
 */
package com.torsavex.cylavik.bl.customer.uc.mine;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel;

/**
 * 获取订单相关信息
 * {@link OrderCardInfoModel}
 */
public final class RepositoryGetOrderCard extends MineBusinessApiBaseRepository {
    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest request) {
        // No parameters are sent; the passed request is not read.
        return businessApi.getOrderCard();
    }

    public void requestOrderCard(MutableLiveData<Resource<Model<OrderCardInfoModel>>> liveData) {
        request = new NetworkRequest(liveData);
        execute(request);
    }

}
