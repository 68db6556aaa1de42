/*
 * Loads finance ad info. getFinanceAd wraps the caller's LiveData in a request, uses the caller's
 * params map as it is, and calls the inherited load. performRequest forwards those params to
 * api.getFinanceAd.
 */
package com.torsavex.cylavik.bls.common;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bls.common.model.FinanceInfoModel;

import java.util.Map;

/**
 * 获取贷款广告位repository
 */
public final class RepositoryGetFinanceAd extends CommonMApiBaseRepository {

    /**
     * Overwritten on every getFinanceAd call, so it refers only to the latest request.
     */
    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return api.getFinanceAd(request.mParams);
    }

    public void getFinanceAd(MutableLiveData<Resource<Model<FinanceInfoModel>>> modelLiveData, Map<String, String> params) {
        request = new NetworkRequest(modelLiveData);
        request.mParams = params;
        load(request);
    }
}
