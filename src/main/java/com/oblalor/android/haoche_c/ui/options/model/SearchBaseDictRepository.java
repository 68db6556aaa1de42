/*
 * Fetches the search base dictionary. loadBaseDict wraps the caller's LiveData in a request and
 * passes it to load, and onProcess supplies the API call for that request.
 */
package com.oblalor.android.haoche_c.ui.options.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.search.SearchBaseDictModel;
import com.oblalor.android.network.retrofit.MApiRepository;

public class SearchBaseDictRepository extends MApiRepository {

    public void loadBaseDict(MutableLiveData<Resource<Model<SearchBaseDictModel>>> liveData) {
        NetworkRequest<Object> request = new NetworkRequest<Object>((MutableLiveData) liveData);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        // The dictionary call takes no parameters, so the request carries none.
        return mMApi.getSearchBaseDict();
    }
}
