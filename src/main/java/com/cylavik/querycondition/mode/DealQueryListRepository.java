/*
 * Runs a deal record query. loadQueryResult stores the caller's parameter map as the request
 * headers and calls the inherited load, whose onProcess sends that map to the deal record check
 * for the given LiveData.
 */
package com.cylavik.querycondition.mode;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.deal.DealQueryResultModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.Map;

public class DealQueryListRepository extends CylavikCloudRepository {
    public void loadQueryResult(MutableLiveData<Resource<Model<DealQueryResultModel>>> liveData, Map<String, String> params) {
        NetworkRequest request = new NetworkRequest(liveData);
        request.headers = params;
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        // A null params map passed to loadQueryResult ends here with a null response and no API
        // call.
        if(request.headers == null){
            return null;
        }
        return mCylavikCloudApi.checkDealRecord(request.headers);
    }
}
