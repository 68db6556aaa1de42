/*
 * Looks up a car detail page address by puid. requestDetailUrl puts the puid in a request map and
 * starts loading, and onProcess passes that single value to fetchCarCardUrl.
 */
package com.oblalor.android.haoche_c.ui.detail.model;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.ModelDetailUrl;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

/**
 * 获取车详情地址
 */
public class GetDetailUrlRepository extends CylavikCloudRepository {

    public void requestDetailUrl(MutableLiveData<Resource<Model<ModelDetailUrl>>> liveData, String puid) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        // A small ArrayMap is enough here, since only "puid" is ever read back.
        request.headers = new ArrayMap<>();
        request.headers.put("puid", puid);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        if (request.headers == null) {
            return null;
        }
        return mCylavikCloudApi.fetchCarCardUrl(request.headers.get("puid"));
    }
}
