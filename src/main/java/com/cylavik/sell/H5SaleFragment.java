/*
 * Web-page fragment for the sell tab. When a cache check passes, it loads sell detail and deal
 * records through a ViewModel into two LiveData it owns and caches each non-empty payload under
 * its own key. Once both have succeeded, it schedules one further cache call. It also reports
 * login state to the page, notifies the page through "onSellTab" when it becomes visible, and
 * passes H5SellTabEvent values to mSellTabAction on the main thread.
 */
package com.cylavik.sell;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.oblalor.android.data.cache.CacheDataSingleton;
import com.oblalor.android.data.event.H5SellTabEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.ui.html5.Html5Fragment;
import com.oblalor.android.network.model.DealRecordsModel;
import com.oblalor.android.network.model.sell.SellDetailModel;
import com.cylavik.android.network.Model;
import com.cylavik.sell.viewmodel.H5SellViewModel;

import common.base.ThreadManager;
import common.mvvm.model.Resource;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route
public class H5SaleFragment extends Html5Fragment implements Html5Fragment.ILoginStateChangeListener {

    /**
     * Both LiveData belong to the fragment rather than the ViewModel: they are handed to the
     * ViewModel's load methods to fill and are observed with the fragment as lifecycle owner.
     */
    private final MutableLiveData<Resource<Model<SellDetailModel>>> mSellDataLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<DealRecordsModel>>> mDealRecordsLiveData = new MutableLiveData<>();
    private volatile H5SellViewModel mH5SellViewModel;
    /**
     * Both flags start false and are only set to true. Whichever observer succeeds second finds
     * the other flag set and schedules CacheDataSingleton.a().b. For example, records arrive
     * first, set their flag and skip the call; sell detail then sees that flag and schedules it.
     * Because the flags never reset, any later success from either source schedules it again.
     */
    private boolean isSellDataLiveDataSuccess;
    private boolean isSellRecordsLiveDataSuccess;

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        // Registers itself so the login callbacks below receive login state changes.
        setLoginStateChangeListener(this);
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        if (CacheDataSingleton.a().b()) {
            mH5SellViewModel = ViewModelProviders.of(this).get(H5SellViewModel.class);
            // The LiveData observers are bound here on the main thread, as observe requires;
            // loading runs on a worker thread.
            bindSellDataLiveData();
            bindSellRecordsLiveData();
            ThreadManager.b(() -> {
                // The ViewModel is checked again inside the task along with a second cache
                // condition, and loading is skipped if either fails.
                if (mH5SellViewModel != null && CacheDataSingleton.a().a(getContext())) {
                    mH5SellViewModel.loadSellDetail(mSellDataLiveData, CityInfoHelper.a().d());
                    mH5SellViewModel.loadRecords(mDealRecordsLiveData);
                }
            });
        }
    }

    @Override
    public void onLoginFinished() {
        // Login is reported to the page as 1 and logout as 0.
        nativeToJs(1);
    }

    @Override
    public void onLogoutFinished() {
        nativeToJs(0);
    }

    @Override
    protected void onVisibilityImpl(int visibility) {
        super.onVisibilityImpl(visibility);
        // Before the web view exists, becoming visible makes no page call.
        if (visibility == View.VISIBLE && mWebView != null){
            mWebView.callHandler("onSellTab", null, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final H5SellTabEvent event) {
        if (event != null && mSellTabAction != null) {
            mSellTabAction.a(event.a);
        }
    }

    private void bindSellDataLiveData() {
        mSellDataLiveData.observe(this, sellDataResource -> {
            if (sellDataResource.a == 2) {
                if (sellDataResource.d != null && sellDataResource.d.data != null) {
                    isSellDataLiveDataSuccess = true;
                    if (isSellRecordsLiveDataSuccess) {
                        ThreadManager.b(() -> CacheDataSingleton.a().b(getContext()));
                    }
                    // The payload is cached after the combined check, whether or not the other
                    // source has succeeded yet.
                    CacheDataSingleton.a().a(getContext(), sellDataResource.d.data,
                            "clientc_selldetail_selldetainfo", null);
                }
            }
        });
    }

    private void bindSellRecordsLiveData() {
        mDealRecordsLiveData.observe(this, dealRecordsResource -> {
            if (dealRecordsResource.a == 2) {
                if (dealRecordsResource.d != null && dealRecordsResource.d.data != null) {
                    isSellRecordsLiveDataSuccess = true;
                    if (isSellDataLiveDataSuccess) {
                        ThreadManager.b(() -> CacheDataSingleton.a().b(getContext()));
                    }
                    CacheDataSingleton.a().a(getContext(), dealRecordsResource.d.data,
                            "clientc_selldetail_records", null);
                }
            }
        });
    }

}
