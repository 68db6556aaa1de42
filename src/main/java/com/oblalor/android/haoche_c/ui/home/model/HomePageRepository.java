/*
 * Fetches the home page data through mLoginFreeApi.getHomePage; the request holds only the
 * LiveData to fill and needs no params.
 */
package com.oblalor.android.haoche_c.ui.home.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.home.HomeDataModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.Model;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

/**
 * {@link Repository} for load home page info.
 */
public class HomePageRepository extends CylavikApiRepository {

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        return mLoginFreeApi.getHomePage();
    }

    public void loadHomePage(@NonNull MutableLiveData<Resource<Model<HomeDataModel>>> liveData) {
        // onProcess ignores the request, so a request built without params is enough; the raw cast
        // adapts the typed LiveData to NetworkRequest.
        load(new NetworkRequest<>((MutableLiveData) liveData));
    }
}
