/*
 * Loads finance info: requestFinanceInfo wraps the LiveData in a NetworkRequest and hands it to
 * execute, and performRequest calls cloudApi.getCreditInfo.
 */
package com.torsavex.cylavik.bl.customer.uc.mine;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.customer.uc.mine.finance.FinanceModel;

/**
 * 获取金融信息
 * {@link FinanceModel}
 */
public final class RepositoryGetFinanceInfo extends MineCloudApiBaseRepository {
    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest request) {
        // The request carries no parameters, so its contents are ignored here.
        return cloudApi.getCreditInfo();
    }

    public void requestFinanceInfo(MutableLiveData<Resource<Model<FinanceModel>>> liveData) {
        // Replaces any earlier request held in the public field.
        request = new NetworkRequest(liveData);
        execute(request);
    }
}
