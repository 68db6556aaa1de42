/*
 * Requests the user-center banner ad and exposes the result as LiveData for the fragment's
 * observer; data and moduleModel come from BaseMineViewModel.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.banner;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.customer.uc.mine.RepositoryGetBannerAd;
import com.torsavex.cylavik.bl.customer.uc.mine.base.BaseMineViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerViewModel extends BaseMineViewModel<BannerModel> {

    private final MutableLiveData<Resource<Model<Map<String, List<BannerModel>>>>> bannerLiveData = new MutableLiveData<>();

    private RepositoryGetBannerAd repository;

    /**
     * Sent as the adKey request parameter and also read by BannerFragment as the key into the
     * response map.
     */
    public static final String APP_USER_CENTER_AD = "app_user_center_ad";

    public BannerViewModel(@NonNull final Application application) {
        super(application);
        repository = new RepositoryGetBannerAd();
    }

    public void observeBanner(LifecycleOwner owner, BaseObserver<Resource<Model<Map<String, List<BannerModel>>>>> observer) {
        bannerLiveData.observe(owner, observer);
    }

    public void requestBannerAd() {
        // Builds a one-entry parameter map and hands the shared LiveData to the repository;
        // observers added through observeBanner react to whatever it sets there.
        final Map<String, String> params = new HashMap<>(1);
        params.put("adKey", APP_USER_CENTER_AD);
        repository.requestBannerAd(bannerLiveData, params);
    }
}
