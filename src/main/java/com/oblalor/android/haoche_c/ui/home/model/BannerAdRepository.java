/*
 * Fetches the banner ad list through mLoginFreeApi.getBannerAds. The request carries only the
 * target LiveData and no params, so onProcess ignores its argument.
 */
package com.oblalor.android.haoche_c.ui.home.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.home.BannerInfo;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.Model;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.List;

/**
 * {@link Repository} for load banner ads.
 */
public class BannerAdRepository extends CylavikApiRepository {
    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        return mLoginFreeApi.getBannerAds();
    }

    public void loadBannerAds(@NonNull MutableLiveData<Resource<Model<List<BannerInfo>>>> liveData) {
        // The raw MutableLiveData cast lets the list-typed LiveData be passed where NetworkRequest
        // expects its own generic type.
        load(new NetworkRequest<>((MutableLiveData) liveData));
    }
}
