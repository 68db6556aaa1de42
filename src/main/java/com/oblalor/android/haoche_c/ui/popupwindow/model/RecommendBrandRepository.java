/*
 * Loads a string result by calling fetchHistoryMinor. The request carries only the caller's
 * LiveData, so onProcess ignores the request and passes no parameters.
 */
package com.oblalor.android.haoche_c.ui.popupwindow.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

public class RecommendBrandRepository extends CylavikCloudRepository {
    public void loadRecommendBrands(MutableLiveData<Resource<Model<String>>> recommendBrandsData) {
        // The raw cast lets the String-typed LiveData be held by a NetworkRequest<Object>.
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) recommendBrandsData);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        return mCylavikCloudApi.fetchHistoryMinor();
    }
}
