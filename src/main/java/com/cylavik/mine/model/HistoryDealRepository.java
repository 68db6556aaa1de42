/*
 * Loads historical deal records for one tag. getHistoryDeal stores the caller's value under
 * "tagId" and hands the request to the inherited load. onProcess passes that value to
 * api.getDealRecord.
 */
package com.cylavik.mine.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.owner.HistoryDealModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

/**
 * 历史成交数据
 */
public class HistoryDealRepository extends NewCylavikRepository {
    public void getHistoryDeal(MutableLiveData<Resource<Model<HistoryDealModel>>> liveData,String params){
        NetworkRequest<Object> networkRequest = new NetworkRequest<>((MutableLiveData) liveData);
        networkRequest.headers = new HashMap<>();
        // The key "tagId" here and in onProcess must stay identical, or the api receives null.
        networkRequest.headers.put("tagId",params);
        load(networkRequest);
    }
    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        // A request without a header map gets null instead of an api call.
        if(networkRequest.headers ==null)return null;
        return api.getDealRecord(networkRequest.headers.get("tagId"));
    }
}
