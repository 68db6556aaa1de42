/*
 * Fetches the recommended car list. loadRecommendList stores one string in a request bound to the
 * LiveData and calls the inherited load. onProcess reads it back for the recommend-list API call
 * and returns null when the request has no parameter map.
 */
package com.cylavik.home.model;

import androidx.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.home.HomeCarListModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.List;

public class RecommendListRepository extends CylavikApiRepository {

    /**
     * @param liveData 决定页面视图的观察对象
     * @param guids 作为type参数传给推荐列表接口
     */
    public void loadRecommendList(@NonNull MutableLiveData<Resource<Model<List<HomeCarListModel>>>> liveData, String guids) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new HashMap<>();
        request.params.put("type", guids);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.params == null) {
            return null;
        }
        // A request with a map but no type entry still calls the API, with null as the type.
        return mLoginFreeApi.getRecommendList(request.params.get("type"));
    }
}
