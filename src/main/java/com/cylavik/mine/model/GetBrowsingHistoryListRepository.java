/*
 * Fetches browsing history details for a set of clue ids through the cloud API.
 * getBrowsingHistoryList passes the ids through the request's header map under "clueIds", and
 * onProcess reads the same key when the request runs, so both keys must stay identical.
 */
package com.cylavik.mine.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

import com.oblalor.android.network.model.BrowsingHistoryModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.cylavik.android.network.Model;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.Map;

/**
 * 获取浏览历史详情
 */

public class GetBrowsingHistoryListRepository extends CylavikCloudRepository {

    public void getBrowsingHistoryList(@NonNull MutableLiveData<Resource<Model<BrowsingHistoryModel>>> liveData, String clueIds) {
        NetworkRequest<Model<BrowsingHistoryModel>> networkRequest = new NetworkRequest<>(liveData);
        // An ArrayMap suffices for the single entry; onProcess only uses it through the Map
        // interface.
        networkRequest.headers = new ArrayMap<>();
        networkRequest.headers.put("clueIds", clueIds);
        load(networkRequest);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> networkRequest) {
        Map<String, String> headers = networkRequest.headers;

        if (headers == null) {
            return null;
        }
        return mCylavikCloudApi.getBrowsingHistoryList(headers.get("clueIds"));
    }
}
