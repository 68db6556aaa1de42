/*
 * Fetches the full city list from the cloud API; loadCityList wraps the target LiveData in a
 * parameterless request and passes it to the inherited load.
 */
package com.oblalor.android.haoche_c.ui.cityService.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.cylavik.android.network.ModelString;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

public class CylavikCityListRepository extends CylavikCloudRepository {
    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> networkRequest) {
        // No params are read, so the request built below carries none.
        return mCylavikCloudApi.fetchCityList();
    }


    public void loadCityList(@NonNull MutableLiveData<Resource<ModelString>> data) {
        NetworkRequest<Object> request = new NetworkRequest<Object>((MutableLiveData) data);
        load(request);
    }
}
