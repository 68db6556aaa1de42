/*
 * Loads a page of the car rank list into the caller's LiveData, filtered by tab, price range,
 * minor filter and auto type. Unlike the keyed repositories, onProcess hands the whole headers map
 * to getCarRankList, so every key set here reaches that call as it is.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.oblalor.android.network.model.CarRankListModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

public class CarRankListRepository extends CylavikCloudRepository {

    public void loadRankList(@NonNull MutableLiveData<Resource<Model<CarRankListModel>>> request,
                             String page, String tab, String priceRange, String minorFilter,String autoType) {
        NetworkRequest networkRequest = new NetworkRequest(request);
        networkRequest.headers = new HashMap<>();
        // Only non-empty values are added, so omitted filters are absent from the map rather than
        // present as null or empty. minorFilter is stored as "minor" and autoType as "auto_type".
        if (!TextUtils.isEmpty(page)) {
            networkRequest.headers.put("page", page);
        }
        if (!TextUtils.isEmpty(tab)) {
            networkRequest.headers.put("tab", tab);
        }
        if (!TextUtils.isEmpty(priceRange)) {
            networkRequest.headers.put("priceRange", priceRange);
        }
        if (!TextUtils.isEmpty(minorFilter)) {
            networkRequest.headers.put("minor", minorFilter);
        }
        if (!TextUtils.isEmpty(autoType)) {
            networkRequest.headers.put("auto_type", autoType);
        }
        load(networkRequest);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // Only a null request is rejected; a request without a map is passed through with null
        // headers.
        if (request == null) {
            return null;
        }
        return mCylavikCloudApi.getCarRankList(request.headers);
    }
}
