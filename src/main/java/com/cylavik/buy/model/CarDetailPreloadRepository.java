/*
 * Preloads detail data for a clueId string. loadPreloadDetails puts it under clueIds in
 * request.headers and starts the request. onProcess reads it back for fetchPreloadCarDetails, and
 * the result goes to the given LiveData.
 */
package com.cylavik.buy.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.detail.PreLoadCarDetailsModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;

/**
 * 详情页数据预加载
 */
public class CarDetailPreloadRepository extends CylavikCloudRepository {

    /**
     * @param clueId       clueIds
     * @param liveModel    listener
     */
    public void loadPreloadDetails(MutableLiveData<Resource<Model<PreLoadCarDetailsModel>>> liveModel, String clueId) {
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) liveModel);
        // headers only carries this one value.
        request.headers = new HashMap<>(2);
        request.headers.put("clueIds", clueId);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        // Without headers, no API call is made and null is returned.
        if (request.headers == null) {
            return null;
        }
        return mCylavikCloudApi.fetchPreloadCarDetails(request.headers.get("clueIds"));
    }
}
