/*
 * Fetches series card data, optionally filtered by a minor ID and a tag ID. loadSearchSeries puts
 * only meaningful filters into the request's headers map and passes the request to the inherited
 * load. onProcess hands both header values to fetchSeriesTab.
 */
package com.oblalor.android.network.repository;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.SearchCarSeriesModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;

/**
 * 搜索车系卡片
 */
public class SearchSeriesCardRepository extends CylavikCloudRepository {

    /**
     * 取得卡片数据，"-1" 表示不限
     */
    public void loadSearchSeries(MutableLiveData<Resource<Model<SearchCarSeriesModel>>> liveData, String carMinorId, String carTagId) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new HashMap<>(4);
        // An empty, null or "-1" (no limit) ID leaves its key out, so onProcess passes null for
        // it; for example ("-1", "7") sends only tag "7".
        if (!TextUtils.isEmpty(carMinorId) && !"-1".equals(carMinorId)) {
            request.headers.put("minor", carMinorId);
        }
        if (!TextUtils.isEmpty(carTagId) && !"-1".equals(carTagId)) {
            request.headers.put("tag", carTagId);
        }
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        // Returns null without calling the API when the request has no headers map.
        if (networkRequest.headers == null) {
            return null;
        }
        return mCylavikCloudApi.fetchSeriesTab(
                networkRequest.headers.get("minor"),
                networkRequest.headers.get("tag"));
    }
}
