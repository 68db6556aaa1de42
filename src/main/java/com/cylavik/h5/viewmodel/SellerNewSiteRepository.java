package com.cylavik.h5.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.sell.SellNewSiteModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;

/**
 * fetchNewSites sends a request with no arguments; onProcess calls fetchSellNewSite for it.
 */
public class SellerNewSiteRepository extends CylavikCloudRepository {

    public void fetchNewSites(MutableLiveData<com.torsavex.galaxy.common.mvvm.model.Resource<Model<SellNewSiteModel>>> liveData) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        // An empty map is enough; it exists so that onProcess's null check lets the call through.
        request.headers = new HashMap<>();
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        if (request.headers == null){
            return null;
        }
        return mCylavikCloudApi.fetchSellNewSite();
    }
}
