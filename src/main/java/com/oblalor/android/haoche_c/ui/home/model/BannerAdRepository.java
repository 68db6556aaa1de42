package com.oblalor.android.haoche_c.ui.home.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.home.BannerInfo;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.Model;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.List;

/**
 * {@link Repository} for load banner ads.
 */
public class BannerAdRepository extends CylavikApiRepository {
    /**
     * Takes no params, so every request asks for the same banner list.
     */
    @Override
    public Response createResponse(@NonNull NetworkRequest<Object> request) {
        return api.getBannerAds();
    }

    /**
     * The raw cast is unchecked, so liveData's type must match what getBannerAds returns.
     */
    public void loadBannerAds(@NonNull MutableLiveData<Resource<Model<List<BannerInfo>>>> liveData) {
        load(new NetworkRequest<>((MutableLiveData) liveData));
    }
}
