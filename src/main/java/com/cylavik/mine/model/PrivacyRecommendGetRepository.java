/*
 * Fetches the user's privacy recommendation setting. getPrivacyRecommend sends a request with an
 * empty header map through the inherited load. onProcess calls
 * mCylavikCloudApi.fetchPrivacyRecommend without reading any parameters.
 */
package com.cylavik.mine.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.UserPrivacyRecommendModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;

/**
 * 获取用户隐私推荐设置
 */
public class PrivacyRecommendGetRepository extends CylavikCloudRepository {




    public void getPrivacyRecommend(MutableLiveData<Resource<Model<UserPrivacyRecommendModel>>> liveData){
        NetworkRequest<Object> networkRequest = new NetworkRequest<>((MutableLiveData) liveData);
        // The map stays empty but must be non-null, since onProcess returns null when headers are
        // missing.
        networkRequest.headers = new HashMap<>();
        load(networkRequest);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        if(networkRequest.headers==null)return null;
        return mCylavikCloudApi.fetchPrivacyRecommend();
    }
}
