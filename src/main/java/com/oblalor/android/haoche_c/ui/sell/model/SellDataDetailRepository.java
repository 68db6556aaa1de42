/*
 * Loads the sell detail data for one city. loadDetail puts the city id into a NetworkRequest bound
 * to the caller's LiveData under the key "city_id" and passes it to load; onProcess reads that key
 * and calls fetchSellDetail, whose SellDetailModel result reaches the caller's LiveData.
 */
package com.oblalor.android.haoche_c.ui.sell.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.sell.SellDetailModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.Model;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

public class SellDataDetailRepository extends CylavikApiRepository {

    /**
     * The key "city_id" must match the one read in onProcess.
     */
    public void loadDetail(@NonNull MutableLiveData<Resource<Model<SellDetailModel>>> liveData,
                           String cityId) {
        NetworkRequest request = new NetworkRequest(liveData);
        request.params = new HashMap<>();
        request.params.put("city_id", cityId);
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        // Without params no request is made and null is returned.
        if (request.params == null) {
            return null;
        }
        return mLoginFreeApi.fetchSellDetail(request.params.get("city_id"));
    }
}
