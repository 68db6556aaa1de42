/*
 * Fetches energy options with no parameters. loadEnergyOptions wraps the LiveData in a
 * NetworkRequest, stores it in request and calls load; performRequest ignores the request's
 * mParams and calls api.getEnergyOptions.
 */
package com.cylavik.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.cylavik.home.entry.EnergyOptionsData;

public final class RepositoryGetEnergyOptions extends HomeMApiBaseRepository {
    public NetworkRequest request;

    @Nullable
    @Override
    public Response performRequest(@NonNull NetworkRequest<Object> request) {
        return api.getEnergyOptions();
    }

    public void loadEnergyOptions(@NonNull MutableLiveData<Resource<Model<EnergyOptionsData>>> liveData) {
        // mParams is left unset because performRequest never reads it.
        request = new NetworkRequest((MutableLiveData) liveData);
        load(request);
    }
}
