/*
 * Sends the app-activation call through the shared repository base class. activate wraps the
 * caller's LiveData in a NetworkRequest and passes it to load; the base class then calls
 * onProcess, which calls the login-free activateApp endpoint, and the outcome is reported into
 * that LiveData.
 */
package com.oblalor.android.haoche_c.ui.main.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.ModelNoData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

public class ActivateAppRepository extends CylavikApiRepository {
    /**
     * 激活
     */
    public void activate(@NonNull MutableLiveData<Resource<ModelNoData>> result) {
        load(new NetworkRequest(result));
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        return mLoginFreeApi.activateApp();
    }
}
