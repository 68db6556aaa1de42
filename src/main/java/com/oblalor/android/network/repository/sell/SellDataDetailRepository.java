/*
 * Loads sell detail data for a city through mLoginFreeApi. loadSellDetail carries the city ID in
 * the request's headers map under "city_id", and onProcess reads it back and passes it to
 * fetchSellDetail.
 */
package com.oblalor.android.network.repository.sell;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.sell.SellDetailModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;

import java.util.HashMap;

public class SellDataDetailRepository extends CylavikApiRepository {

    /**
     * 取得卖车详情数据
     */
    public void loadSellDetail(MutableLiveData<Resource<Model<SellDetailModel>>> liveData, String cityId) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new HashMap<>(2);
        // The key must stay "city_id" to match the lookup in onProcess.
        request.headers.put("city_id", cityId);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        // With no headers map there is no city ID to send, so null is returned and no call is
        // made.
        if (networkRequest.headers == null) {
            return null;
        }
        return mLoginFreeApi.fetchSellDetail(networkRequest.headers.get("city_id"));
    }
}
