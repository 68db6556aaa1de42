/*
 * Loads a ModelAlivePhone through the cloud API: loadAlivePhone starts a request with no
 * parameters into the caller's LiveData, and onProcess calls getAlivePhone with the token
 * UserHelper holds.
 */
package com.cylavik.framework.service.login;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.network.model.ModelAlivePhone;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.cylavik.android.network.Model;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

public class RepositoryGetAlivePhone extends CylavikCloudRepository {

    public void loadAlivePhone(MutableLiveData<Resource<Model<ModelAlivePhone>>> liveData) {
        load(new NetworkRequest<Object>((MutableLiveData) liveData));
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        // The token is read here, when the request is processed, not when loadAlivePhone is
        // called.
        return mCylavikCloudApi.getAlivePhone(UserHelper.getInstance().getToken());
    }
}
