/*
 * Requests list-page auth data with no parameters. loadAuth starts a request with an empty header
 * map, and onProcess calls fetchBuyListAuth without reading the request, delivering to the given
 * LiveData.
 */
package com.cylavik.buy.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.list.BuyListAuthModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;

/**
 * 车源列表页权限数据请求
 */
public class ListPageAuthRepository extends CylavikCloudRepository {

    public void loadAuth(MutableLiveData<Resource<Model<BuyListAuthModel>>> liveModel) {
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) liveModel);
        // The empty map keeps headers non-null even though nothing reads it.
        request.headers = new HashMap<>();
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        return mCylavikCloudApi.fetchBuyListAuth();
    }
}
