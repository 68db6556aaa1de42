/*
 * Repository that loads home page data. loadHomeData wraps the caller's LiveData in a
 * NetworkRequest and starts load, and onProcess answers that request with the login-free home page
 * call, so no cookie is needed.
 */
package com.cylavik.home.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.home.HomeDataModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

/**
 * 首页数据Repository
 */
public class HomePageRepository extends CylavikApiRepository {

    /**
     * @param liveData 接收首页数据{@link HomeDataModel}
     */
    public void loadHomeData(@NonNull MutableLiveData<Resource<Model<HomeDataModel>>> liveData) {
        // The raw cast lets the typed LiveData fit NetworkRequest<Object>, so the request carries
        // the caller's own LiveData object.
        NetworkRequest<Object> networkRequest = new NetworkRequest<Object>((MutableLiveData) liveData);
        load(networkRequest);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> networkRequest) {
        // 不需要Cookie验证, 调用 login free Api
        return mLoginFreeApi.getHomePage();
    }
}
