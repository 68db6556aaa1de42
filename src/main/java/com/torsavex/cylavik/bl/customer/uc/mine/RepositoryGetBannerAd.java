/*
 * Fetches the banner content for the mine screen. requestBannerAd wraps the caller's LiveData and
 * parameter map in a NetworkRequest and hands it to execute, and performRequest forwards that
 * request's parameters to cloudApi.getBatchActivityContent.
 */
package com.torsavex.cylavik.bl.customer.uc.mine;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.customer.uc.mine.banner.BannerModel;

import java.util.List;
import java.util.Map;

/**
 * 获取个人中心Banner
 * {@link BannerModel}
 */
public final class RepositoryGetBannerAd extends MineCloudApiBaseRepository {
    /**
     * Holds only the most recent request; each call to requestBannerAd replaces it.
     */
    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest request) {
        return cloudApi.getBatchActivityContent(request.mParams);
    }

    public void requestBannerAd(MutableLiveData<Resource<Model<Map<String,List<BannerModel>>>>> liveData, Map<String, String> mParams) {
        // The raw cast drops the nested generic type so that the LiveData fits the NetworkRequest
        // constructor.
        request = new NetworkRequest<>((MutableLiveData) liveData);
        request.mParams = mParams;
        execute(request);
    }
}
