/*
 * Requests list-page banner ads. loadBannerAd passes the caller's map unchanged in
 * request.headers, and onProcess hands it to fetchAdInfoList, with results going to the given
 * LiveData.
 */
package com.cylavik.buy.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.list.BuyCarAdGroupModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.Map;

/**
 * 购车-列表页banner广告
 */
public class NewBuyCarListBannerAdRepository extends CylavikCloudRepository {

    public void loadBannerAd(MutableLiveData<Resource<Model<BuyCarAdGroupModel>>> liveData,
                             Map<String, String> params) {
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = params;
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        // A null map from the caller makes onProcess return null instead of calling the API.
        if (request.headers == null) {
            return null;
        }
        return mCylavikCloudApi.fetchAdInfoList(request.headers);
    }

}
