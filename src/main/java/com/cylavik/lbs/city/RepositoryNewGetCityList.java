/*
 * Fetches the full city list. loadCityList wraps the caller's LiveData, typed for a raw string
 * model, in a NetworkRequest with no parameters and passes it to load. onProcess returns the
 * result of mCylavikCloudApi.fetchCityList.
 */
package com.cylavik.lbs.city;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelString;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

public class RepositoryNewGetCityList extends CylavikCloudRepository {

    public void loadCityList(MutableLiveData<Resource<ModelString>> mutableLiveData) {
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) mutableLiveData);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        return mCylavikCloudApi.fetchCityList();
    }
}
