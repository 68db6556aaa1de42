/*
 * Loads the deal configuration into the caller's LiveData. loadDealConfig wraps the holder in a
 * NetworkRequest and hands it to the inherited load, which calls onProcess to fetch from the cloud
 * API.
 */
package com.cylavik.querycondition.mode;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.deal.DealConfigModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

public class DealConfigRepository extends CylavikCloudRepository {
    public void loadDealConfig(MutableLiveData<Resource<Model<DealConfigModel>>> liveData) {
        NetworkRequest request = new NetworkRequest(liveData);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        // The request's contents are ignored because this fetch takes no parameters.
        return mCylavikCloudApi.fetchDealConfig();
    }
}
