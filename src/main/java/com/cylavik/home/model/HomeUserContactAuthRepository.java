/*
 * Loads the state of the home contacts authorization module. load wraps the caller's LiveData in a
 * request with no parameters, and onProcess calls getAuthIndexPage.
 */
package com.cylavik.home.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.home.HomeUserContactAuthModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

/**
 * 首页通讯录授权模块的状态.
 */
public class HomeUserContactAuthRepository extends NewCylavikRepository {

    public void load(MutableLiveData<Resource<Model<HomeUserContactAuthModel>>> liveData) {
        load(new NetworkRequest<>((MutableLiveData) liveData));
    }

    /**
     * Nothing from the request is used, so there is no null check on its parameters.
     */
    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        return api.getAuthIndexPage();
    }
}
