/*
 * Fetches the user-retain layer for a car count. loadRecommendPop stores the count as text under
 * carNum in request.headers. onProcess parses it back and calls fetchUserRetainLayer, and results
 * go to the given LiveData.
 */
package com.cylavik.buy.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.list.ListRecommendPopModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;

public class ListEventBrowseRepository extends CylavikCloudRepository {

    public void loadRecommendPop(MutableLiveData<Resource<Model<ListRecommendPopModel>>> liveModel, int carNum) {
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) liveModel);
        request.headers = new HashMap<>(2);
        request.headers.put("carNum", String.valueOf(carNum));
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        // No headers means no call and a null response.
        if (request.headers == null) {
            return null;
        }
        int carCount;
        try {
            // A missing or non-numeric value makes parseInt throw NumberFormatException, so -1 is
            // sent instead.
            carCount = Integer.parseInt(request.headers.get("carNum"));
        } catch (NumberFormatException e) {
            carCount = -1;
        }
        return mCylavikCloudApi.fetchUserRetainLayer(carCount);
    }
}
