package com.oblalor.android.haoche_c.ui.home.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.home.ImHookModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.Model;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

public class ImHookRepository extends CylavikApiRepository {

    /**
     * Takes no params. The result is stored by ImHookViewModel's observer, not by this class.
     */
    @Override
    public Response createResponse(@NonNull NetworkRequest<Object> request) {
        return api.getImHook();
    }

    public void loadImHook(MutableLiveData<Resource<Model<ImHookModel>>> liveData) {
        load(new NetworkRequest<>((MutableLiveData) liveData));
    }

}
