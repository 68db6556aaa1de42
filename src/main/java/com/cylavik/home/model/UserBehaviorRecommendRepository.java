/*
 * Loads the user behavior recommendations, such as recently browsed cars and searches. load wraps
 * the caller's LiveData in a request without parameters, and onProcess calls getUserBehavior.
 */
package com.cylavik.home.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.home.HomeUserBehaviorModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

/**
 * 首页用户行为推荐 (recently browsed cars and searches).
 */
public class UserBehaviorRecommendRepository extends NewCylavikRepository {

    public void load(MutableLiveData<Resource<Model<HomeUserBehaviorModel>>> liveData) {
        load(new NetworkRequest<>((MutableLiveData) liveData));
    }

    /**
     * No parameter check is needed because none are read.
     */
    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        return api.getUserBehavior();
    }
}
