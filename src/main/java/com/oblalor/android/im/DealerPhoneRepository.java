/*
 * Fetches a dealer's contact phone. requestDealerPhone puts the dealer ID into the request headers
 * and passes the request to load, and onProcess reads the ID back from those headers to call the
 * phone API. The caller's typed LiveData is cast raw so that it fits NetworkRequest<Object>.
 */
package com.oblalor.android.im;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.DealerPhoneModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

/**
 * 联系电话数据层
 *
 */
public class DealerPhoneRepository extends CylavikCloudRepository {

    /**
     * 请求联系电话
     *
     * @param dealerId 经销商ID
     */
    public void requestDealerPhone(MutableLiveData<Resource<Model<DealerPhoneModel>>> data, String dealerId) {
        NetworkRequest<Object> networkRequest = new NetworkRequest<>((MutableLiveData) data);
        networkRequest.headers = new ArrayMap<>();
        networkRequest.headers.put("dealerId", dealerId);
        load(networkRequest);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        // With no headers there is no dealer ID, so null is returned and the API is not called.
        if (request.headers == null) {
            return null;
        }
        return mCylavikCloudApi.fetchDealerPhone(request.headers.get("dealerId"));
    }
}
