/*
 * Holds a holiday banner model and a visibility flag in two LiveData holders that screens sharing
 * this ViewModel can observe. Setters push new values, and the observe methods register
 * lifecycle-bound observers.
 */
package com.oblalor.android.haoche_c.ui.buylist.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.oblalor.android.network.model.BuyListViewBannerModel;

import common.mvvm.viewmodel.BaseObserver;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

public class HolidayNoticeViewModel extends BaseViewModel {

    /**
     * Holds the last accepted banner, which changes only when setBanner gets a non-null model with
     * non-empty text.
     */
    private final MutableLiveData<BuyListViewBannerModel> banner;
    private final MutableLiveData<Boolean> bannerVisible;

    public HolidayNoticeViewModel(@NonNull Application application) {
        super(application);
        this.banner = new MutableLiveData<>();
        this.bannerVisible = new MutableLiveData<>();
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    /**
     * A null model or empty mBannerText is ignored, so observers keep the previous banner instead
     * of seeing it cleared.
     */
    public void setBanner(BuyListViewBannerModel banner){
        if(banner==null||TextUtils.isEmpty(banner.mBannerText)){
            return;
        }
        this.banner.setValue(banner);
    }

    public void setVisible(boolean visible){
        // setValue must be called on the main thread, as LiveData requires.
        this.bannerVisible.setValue(visible);
    }

    public void observeBanner(LifecycleOwner owner, BaseObserver<BuyListViewBannerModel> observer) {
        this.banner.observe(owner, observer);
    }

    public void observeVisible(LifecycleOwner owner, BaseObserver<Boolean> observer) {
        this.bannerVisible.observe(owner, observer);
    }
}
