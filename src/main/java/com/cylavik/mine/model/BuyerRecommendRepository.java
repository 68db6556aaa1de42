/*
 * Fetches the buyer's car recommendations. getBuyerRecommend wraps the LiveData in a request with
 * no parameters and passes it to the inherited load. onProcess answers with
 * api.getUser2CarRecommend.
 */
package com.cylavik.mine.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.owner.BaseCarSourceModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.List;

/**
 * 获取买主推荐
 */
public class BuyerRecommendRepository extends NewCylavikRepository {

    public void getBuyerRecommend(MutableLiveData<Resource<Model<List<BaseCarSourceModel>>>> liveData) {
        // The raw MutableLiveData cast lets the typed LiveData fit the NetworkRequest<Object>
        // constructor. No header map is set because the call takes no arguments.
        NetworkRequest<Object> networkRequest = new NetworkRequest<Object>((MutableLiveData) liveData);
        load(networkRequest);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        return api.getUser2CarRecommend();
    }
}
