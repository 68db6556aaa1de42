/*
 * Posts the user's stop-recommend setting to the cloud API in two steps. postPrivacyRecommend
 * stores the value in a NetworkRequest's header map and calls load, then onProcess reads the value
 * back and calls updatePrivacyRecommend. The caller's LiveData is handed to the request so that
 * the result can reach it.
 */
package com.cylavik.mine.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;

/**
 * 设置用户隐私推荐
 */
public class PrivacyRecommendPostRepository extends CylavikCloudRepository {

    /**
     * The value is sent as given under stop_recommend ("1" stops the personal recommendation).
     */
    public void postPrivacyRecommend(MutableLiveData<Resource<ModelNoData>> liveData, String stopRecommend) {
        // The raw cast bridges the types: NetworkRequest is typed on Object, while the caller's
        // LiveData is typed on ModelNoData.
        NetworkRequest<Object> networkRequest = new NetworkRequest<>((MutableLiveData) liveData);
        networkRequest.headers = new HashMap<>();
        // The header map carries the value to onProcess under the same key that is read there.
        networkRequest.headers.put("stop_recommend", stopRecommend);
        load(networkRequest);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        // Returns null when headers are missing; postPrivacyRecommend always provides them.
        if(networkRequest.headers==null)return null;
        // The value is read back under stop_recommend and forwarded unchanged to the API call.
        return mCylavikCloudApi.updatePrivacyRecommend(networkRequest.headers.get("stop_recommend"));
    }
}
