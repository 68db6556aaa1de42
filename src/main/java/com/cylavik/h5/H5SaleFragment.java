/*
 * Sell tab page hosted in a web view. It chooses which URL to load, applies a press-twice-to-exit
 * rule to back presses, and forwards tab and login changes to the page. Behind an A/B switch it
 * also prefetches sell detail and deal records into a local cache. loadUrlWithCookie runs 300 ms
 * after the view is created and again on each city change, choosing between a remotely supplied
 * URL and the configured one. Back handling first asks the page whether it consumes the press and
 * only then applies the exit timer. The two prefetch observers share the sellDetailLoaded and
 * dealRecordsLoaded flags, so the cache timestamp is refreshed once both have succeeded.
 */
package com.cylavik.h5;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bls.api.TabInfoService;
import com.torsavex.cylavik.bls.common.ui.TabFragmentInterface;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.data.cache.CacheDataSingleton;
import com.oblalor.android.data.event.CylavikFilterCityChangeEvent;
import com.oblalor.android.data.event.H5SellTabEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.network.model.DealRecordsModel;
import com.oblalor.android.network.model.sell.SellDetailModel;
import com.oblalor.android.network.model.sell.SellNewSiteModel;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.utils.DLog;
import com.cylavik.h5.viewmodel.H5SellViewModel;
import com.cylavik.h5.viewmodel.SellerNewSiteRepository;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 卖车tab页主页
 */
@Route(path = "/sell_h5/index")
public class H5SaleFragment extends Html5Fragment implements Html5Fragment.ILoginStateChangeListener, TabFragmentInterface {
    /**
     * 卖车数据
     */
    private volatile H5SellViewModel sellViewModel;
    private final MutableLiveData<Resource<Model<SellDetailModel>>> sellDetailLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<DealRecordsModel>>> dealRecordsLiveData = new MutableLiveData<>();
    /**
     * 是否加载详情和列表数据
     */
    private boolean sellDetailLoaded;
    private boolean dealRecordsLoaded;
    /**
     * 日志标签
     */
    private String tag = H5SaleFragment.class.getSimpleName();

    /**
     * True while the configured sell URL is current and false once a remote URL has been set;
     * loadUrlWithCookie reads it so it does not reset the configured URL when it is already in
     * use.
     */
    private boolean useConfigUrl = true;
    private long createdTime = System.currentTimeMillis();
    /**
     * Starts at creation time, so the exit window is measured from creation until the first toast.
     */
    private long lastBackPressTime = createdTime;
    /**
     * Set once the fragment is created, so the main page does not preload it again.
     */
    public boolean mIsOnCreated;

    @Override
    public void safeCreate(Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        mIsOnCreated = true;

        setLoginStateListener(this);
        useConfigUrl = true;
    }

    /**
     * Returns 2, meaning the press is not handled here, on error, before the page has loaded,
     * while the progress bar shows or when the web view is hidden. Returns 0 once the web view has
     * been asked through isPreventBack; one of the two callbacks below then decides whether the
     * press counts toward exiting.
     */
    @Override
    public int onBackPressed(boolean isMainTabSelected) {
        ExpandFragment.hideKeyboard(getCurrentActivity());
        if (!hasError && pageLoaded && webView != null) {
            if (progressBar != null && progressBar.isShown()) {
                // 页面正在刷新时不处理返回事件
                return 2;
            }
            if (!webView.isShown()) {
                return 2;
            }
            webView.isPreventBack(this::onBackHandled, this::onBackPrevented);
            return 0;
        } else {
            // 发生错误时不处理返回事件
            return 2;
        }
    }

    /**
     * With hasBack false the press counts toward exiting.
     */
    private void onBackHandled(boolean hasBack) {
        DLog.debug(tag, "hasBack : " + hasBack);
        if (!hasBack) {
            destroyWebView();
        }

    }

    /**
     * With isPrevent false the press counts toward exiting, as in onBackHandled.
     */
    private void onBackPrevented(boolean isPrevent) {
        DLog.debug(tag, "hasPrevent: " + isPrevent);
        if (!isPrevent) {
            destroyWebView();
        }
    }

    private void destroyWebView() {
        // A press more than 1500 ms after the last recorded one only shows a toast and restarts
        // the window, while a press inside the window exits. For example, with a toast at t=10000,
        // a press at 11200 exits and a press at 11600 only toasts again. Because lastBackPressTime
        // starts at creation, a press within 1.5 s of creation exits at once.
        if (lastBackPressTime + 1500 < System.currentTimeMillis()) {
            lastBackPressTime = System.currentTimeMillis();
            LogHelper.withTag(tag).error("MainActivity 再次点击即可退出");
            ToastUtil.showAction("再次点击即可退出.");
        } else {
            // MainActivity has its own exit routine; any other host activity is just finished.
            if (getCurrentActivity() instanceof MainActivity) {
                ((MainActivity) getCurrentActivity()).exit();
            } else {
                getCurrentActivity().finish();
            }
        }
    }

    @Override
    public boolean canGoBack() {
        // Reuses the back logic with the main tab treated as selected. Results 1 and 2 give false
        // and anything else gives true; the call also starts the web view's back check.
        int result = onBackPressed(true);
        if (result == 1 || result == 2) {
            return false;
        }
        LogHelper.withTag(tag).error("sale->onHomeBackPress()");
        return true;
    }

    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);

        // Prefetching happens only when the A/B switch is on and the cached sale data has expired.
        // The requests start before the observers are added; this still works because LiveData
        // hands its latest value to an observer once the fragment is active.
        if (CacheDataSingleton.getInstance().isAbTestEnabled()) {
            sellViewModel = ViewModelProviders.of(this).get(H5SellViewModel.class);
            if (sellViewModel != null && CacheDataSingleton.getInstance().isSaleDataExpired(getContext())) {
                sellViewModel.loadDataDetail(sellDetailLiveData, CityInfoHelper.getInstance().getSelectCityId());
                sellViewModel.loadSellRecords(dealRecordsLiveData);

                // 观察详情和成交记录数据，成功后缓存到本地
                initWebView();
                checkBlankPage();
            }
        }

        // Runs after 300 ms whether or not the prefetch branch ran, so the page URL is resolved
        // after every view creation.
        ThreadManager.postDelayed(this::requestCameraPermission, 300);
    }

    private void requestCameraPermission() {
        loadUrlWithCookie();
    }


    @Override
    public void onLogin() {
        // 1 for logged in and 0 for logged out, passed to the page through reportUserState.
        reportUserState(1);
    }

    @Override
    public void onLogout() {
        reportUserState(0);
    }

    @Override
    protected void onVisibility(int visibility) {
        super.onVisibility(visibility);
        // Notifies the page through the "onSellTab" JS handler only when the fragment becomes
        // visible while the sale tab is selected and a web view exists.
        if (visibility == View.VISIBLE && TabInfoService.REAL_EXPID_SALE.equals(Common.getService(TabInfoService.class).getSelectedTabAlias()) && webView != null) {
            webView.callHandler("onSellTab", null, null);
        }
    }

    /**
     * 监听卖车tab事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(H5SellTabEvent event) {
        // If sellTabAction does not exist yet, the event is dropped.
        if (event == null || sellTabAction == null) {
            return;
        }
        sellTabAction.setCurrent(event.enable);
    }

    /**
     * 监听城市切换事件
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CylavikFilterCityChangeEvent event) {
        loadUrlWithCookie();
    }


    private void loadUrlWithCookie() {
        LogHelper.withTag(tag).error("onEventMainThread RefreshSellNewSiteEvent");
        // Each call gets a fresh LiveData observed with this fragment as owner, so each request
        // has its own observer and no result is applied after the fragment is destroyed.
        final MutableLiveData<Resource<Model<SellNewSiteModel>>> mutableLiveData = new MutableLiveData<>();

        mutableLiveData.observe(this, new BaseObserver<Resource<Model<SellNewSiteModel>>>() {
            @Override
            protected void onValue(Resource<Model<SellNewSiteModel>> value) {
                // Acts only on status 2 with a non-null payload; any other response leaves the
                // current URL as it is.
                if (value.status == 2 && value.data != null && value.data.data != null) {
                    SellNewSiteModel sellNewSiteModel = value.data.data;
                    // A non-empty remote URL wins and is cached under "sale_url". With an empty
                    // one, the configured sell URL is loaded and cached only if a remote URL was
                    // in use. For example, the sequence remote, empty, empty sets the configured
                    // URL once.
                    if (!TextUtils.isEmpty(sellNewSiteModel.mUrl)) {
                        setUrl(sellNewSiteModel.mUrl);
                        useConfigUrl = false;

                        // 缓存到本地
                        Bra.open("bra_h5_sale_name").put("sale_url", sellNewSiteModel.mUrl);
                        LogHelper.withTag("seller_bind_data").error("1 setUrl:" + sellNewSiteModel.mUrl);
                    } else {
                        if (!useConfigUrl) {
                            String configUrl = GlobleConfigService.getInstance().getSellUrl();
                            // 使用配置的URL
                            setUrl(configUrl);
                            Bra.open("bra_h5_sale_name").put("sale_url", configUrl);
                            LogHelper.withTag("seller_bind_data").error("2 setUrl:" + configUrl);
                        }
                        useConfigUrl = true;
                    }
                }
            }
        });

        new SellerNewSiteRepository().fetchNewSites(mutableLiveData);
    }

    /**
     * 观察卖车详情数据
     */
    private void initWebView() {
        sellDetailLiveData.observe(this, this::onSellDetailResult);
    }

    private void onSellDetailResult(Resource<Model<SellDetailModel>> resource) {
        // Marks the detail as loaded and, if deal records already arrived, refreshes the sale
        // request time off the main thread; the detail is cached either way.
        if (resource.status == 2 && resource.data != null && resource.data.data != null) {
            sellDetailLoaded = true;

            if (dealRecordsLoaded) {
                ThreadManager.execute(this::hideErrorPage);
            }

            CacheDataSingleton.getInstance().asyncStoreData(getContext(), resource.data.data, "clientc_selldetail_selldetainfo", null);
        }
    }

    private void hideErrorPage() {
        CacheDataSingleton.getInstance().updateSaleRequestTime(getContext());
    }

    /**
     * 观察成交记录数据
     */
    private void checkBlankPage() {
        dealRecordsLiveData.observe(this, this::onDealRecordsResult);
    }

    private void onDealRecordsResult(Resource<Model<DealRecordsModel>> resource) {
        // Mirrors onSellDetailResult: whichever result arrives second triggers the request-time
        // update, so the timestamp changes only after both have succeeded.
        if (resource.status == 2 && resource.data != null && resource.data.data != null) {
            dealRecordsLoaded = true;
            if (sellDetailLoaded) {
                ThreadManager.execute(this::registerJsActions);
            }
            CacheDataSingleton.getInstance().asyncStoreData(getContext(), resource.data.data, "clientc_selldetail_records", null);
        }
    }

    private void registerJsActions() {
        CacheDataSingleton.getInstance().updateSaleRequestTime(getContext());
    }
}
