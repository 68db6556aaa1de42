/*
 * Requests the store car-source list. It wraps the caller's LiveData in a request with no
 * parameters and calls load; onProcess ignores the request and calls fetchStoreList.
 */
package com.oblalor.android.im;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.owner.ImCarSourceModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.List;

public class ImStoreListRepository extends CylavikCloudRepository {

    public void getCarSourceList(MutableLiveData<Resource<Model<List<ImCarSourceModel>>>> responseData) {
        NetworkRequest<Object> request = new NetworkRequest(responseData);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        // Needs no request data, so the request argument goes unused.
        return mCylavikCloudApi.fetchStoreList();
    }
}
