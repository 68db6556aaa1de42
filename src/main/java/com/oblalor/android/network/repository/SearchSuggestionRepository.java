/*
 * Requests search suggestions for a city. loadSearchSuggestions fills the request's headers map
 * with the city ID and two fixed "1" flags, then calls the inherited load. onProcess reads the
 * same three keys back and passes them to fetchSearchSuggestion in that order.
 */
package com.oblalor.android.network.repository;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.SearchSuggestionModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;

/**
 * 搜索分类推荐
 */
public class SearchSuggestionRepository extends CylavikCloudRepository {

    /**
     * 取得搜索推荐数据
     */
    public void loadSearchSuggestions(MutableLiveData<Resource<Model<SearchSuggestionModel>>> liveData, String cityId,
                                      boolean isCarValid) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new HashMap<>(4);
        // A null cityId is stored as it is and reaches the API as null.
        request.headers.put("city", cityId);
        // These key names must match the ones read in onProcess, or the API receives null for that
        // value.
        request.headers.put("search_box", "1");
        request.headers.put("filed", "1");
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        // No headers map means no parameters to send, so null is returned and no call is made.
        if (networkRequest.headers == null) {
            return null;
        }
        return mCylavikCloudApi.fetchSearchSuggestion(
                networkRequest.headers.get("city"),
                networkRequest.headers.get("search_box"),
                networkRequest.headers.get("filed"));
    }
}
