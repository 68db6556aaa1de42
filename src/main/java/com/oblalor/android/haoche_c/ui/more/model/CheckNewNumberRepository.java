package com.oblalor.android.haoche_c.ui.more.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.CheckNewNumberModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

public class CheckNewNumberRepository extends CylavikApiRepository {
    /**
     * Takes no arguments; the request carries only the LiveData to deliver into.
     */
    public void checkNewNumber(@NonNull MutableLiveData<Resource<Model<CheckNewNumberModel>>> liveData ) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        execute(request);
    }

    @Override
    public common.base.Response callApi(@NonNull NetworkRequest<Object> request) {
        // Ignores request params entirely.
        return sellApi.checkNewNumber();
    }
}
