/*
 * Fetches the bargain list of car sources. loadBargainList wraps the caller's LiveData in a
 * NetworkRequest and passes it to load. onProcess supplies the login-free API call whose Response
 * belongs to that request.
 */
package com.oblalor.android.im;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.owner.ImCarSourceModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.List;

public class ImBargainListRepository extends CylavikApiRepository {
    public void loadBargainList(@NonNull MutableLiveData<Resource<Model<List<ImCarSourceModel>>>> data) {
        // The raw cast lets the typed LiveData be wrapped in a NetworkRequest<Object>, which is
        // the type onProcess receives.
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) data);
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        return mLoginFreeApi.getImBargainList();
    }
}
