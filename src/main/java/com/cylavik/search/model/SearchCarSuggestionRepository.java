/*
 * Fetches car search suggestions: getCarSuggestions stores keyword, city id and origin in the
 * request params and calls load, and onProcess passes them to getSearchSuggestion.
 */
package com.cylavik.search.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.search.SearchCarSuggestionModel;
import com.oblalor.android.network.retrofit.MApiRepository;

import java.util.HashMap;

public class SearchCarSuggestionRepository extends MApiRepository {

    public void getCarSuggestions(MutableLiveData<Resource<Model<SearchCarSuggestionModel>>> requestLiveData, String keyword, String locCityId,String from) {
        NetworkRequest<Object> networkRequest = new NetworkRequest<>((MutableLiveData) requestLiveData);
        networkRequest.params = new HashMap<>();
        // The location city id travels under the key "source" and from under "sid"; onProcess must
        // read these same keys.
        networkRequest.params.put("source", locCityId);
        networkRequest.params.put("keyword", keyword);
        networkRequest.params.put("sid", from);
        load(networkRequest);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        // Arguments go out as keyword, source, sid, which differs from the order they were put in.
        return mMApi.getSearchSuggestion(networkRequest.params.get("keyword"),
                networkRequest.params.get("source"), networkRequest.params.get("sid"));
    }
}
