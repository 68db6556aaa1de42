/*
 * Holds the list page's holiday banner model and a notice-visibility flag in two LiveData fields.
 * Setters publish new values and the observe methods attach lifecycle-bound observers, which also
 * receive the current value once their owner is active.
 */
package com.cylavik.buy.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.oblalor.android.network.model.BuyListViewBannerModel;
import com.cylavik.buy.base.HolidayNoticeControl;

import common.mvvm.viewmodel.BaseObserver;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

public class HolidayNoticeViewModel extends BaseViewModel implements HolidayNoticeControl {
    private final MutableLiveData<BuyListViewBannerModel> bannerLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> noticeVisibleLiveData = new MutableLiveData<>();
    public HolidayNoticeViewModel(@NonNull final Application application) {
        super(application);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    public void setBanner(BuyListViewBannerModel model) {
        // A null model or one with empty mBannerText is ignored, so observers keep the previous
        // banner.
        if (model != null && !TextUtils.isEmpty(model.mBannerText)) {
            bannerLiveData.setValue(model);
        }
    }

    public void observeBanner(LifecycleOwner owner, BaseObserver<BuyListViewBannerModel> observer) {
        bannerLiveData.observe(owner, observer);
    }

    public void setNoticeVisible(boolean visible) {
        // LiveData.setValue must be called on the main thread; other threads would need postValue.
        noticeVisibleLiveData.setValue(visible);
    }

    public void observeNoticeVisible(LifecycleOwner owner, BaseObserver<Boolean> observer) {
        noticeVisibleLiveData.observe(owner, observer);
    }
}
