/*
 * Loads reduce info into the caller's LiveData through the api field of
 * DetailApiJavaBaseRepository; the call takes no parameters, so the request carries no headers.
 */
package com.cylavik.detail;

import android.arch.lifecycle.MutableLiveData;

import com.cylavik.android.network.Model;
import com.cylavik.detail.model.ModelReduceInfo;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

public final class RepositoryGetReduceInfo
        extends DetailApiJavaBaseRepository {


    public void getReduceInfo(MutableLiveData<Resource<Model<ModelReduceInfo>>> data) {
        load(new NetworkRequest<Object>((MutableLiveData) data));
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
       return api.getReduceInfo();
    }
}
