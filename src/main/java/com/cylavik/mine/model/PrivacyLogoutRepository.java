/*
 * Requests account deletion through the cloud API with no parameters; the result reaches the given
 * LiveData.
 */
package com.cylavik.mine.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.ModelWithOneToast;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.cylavik.android.network.Model;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

/**
 * 账号注销
 */
public class PrivacyLogoutRepository extends CylavikCloudRepository {

    public void privacyLogout(@NonNull MutableLiveData<Resource<Model<ModelWithOneToast>>> liveData) {
        NetworkRequest<Model<ModelWithOneToast>> networkRequest = new NetworkRequest<>(liveData);
        // An empty map is still set because onProcess treats a null header map as no request and
        // returns null.
        networkRequest.headers = new HashMap<>();
        load(networkRequest);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> networkRequest) {
        if (networkRequest.headers == null) {
            return null;
        }

        // Nothing is read from the headers; the call takes no arguments.
        return mCylavikCloudApi.privacyLogout();
    }
}
