/*
 * Home-page view model that keeps simple page settings given by the caller: a navigation type, a
 * page source and a badge flag.
 */
package com.torsavex.cylavik.bls.common.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

/**
 * 首页ViewModel
 */
public class MainViewModel extends BaseViewModel {

    public String navType;
    private String pageSource;
    private boolean showBadge;

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
    }


    public void setNavType(String navType) {
        this.navType = navType;
    }

    /**
     * Comparing with "1".equals means a null navType yields false instead of throwing. Any other
     * value, such as "2", also yields false.
     */
    public boolean isNavTypeOne() {
        return "1".equals(navType);
    }


    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }

}
