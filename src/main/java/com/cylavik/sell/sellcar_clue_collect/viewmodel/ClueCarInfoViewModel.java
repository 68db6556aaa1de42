/*
 * Holds the clue car info screen's loading flags, its repositories and its ad result streams. Each
 * load is forwarded to a repository or to the BannerService obtained through Common. Ads use a
 * pair of methods that share one field: loadAds fills adResult and observeAds subscribes to it,
 * and loadNationalPurchaseAds and observeNationalPurchaseAds work the same way with
 * nationalPurchaseAdResult. Car info and submit results go to LiveData the caller passes in, so
 * the caller both supplies and observes them.
 */
package com.cylavik.sell.sellcar_clue_collect.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.network.model.ClueCarInfoModel;
import com.oblalor.android.network.model.SubmitIdModel;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.sell.model.BuyerClueRepository;
import com.cylavik.sell.sellcar_clue_collect.model.SellerCollectRepository;
import com.cylavik.sell.sellcar_clue_collect.model.SellerDataRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClueCarInfoViewModel {

    /**
     * These public ObservableBoolean flags are for data binding. Nothing in this class sets them,
     * so callers toggle them around their own loads.
     */
    public ObservableBoolean clueInfoLoading = new ObservableBoolean(false);
    public ObservableBoolean submitLoading = new ObservableBoolean(false);
    public ObservableBoolean adLoading = new ObservableBoolean(false);
    private final MutableLiveData<Resource<ModelNoData>> noDataResult = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<SubmitIdModel>>> submitIdResult = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<Map<String, List<BannerService.AdModel>>>>> adResult = new MutableLiveData<>();
    // 国补独立广告位
    private final MutableLiveData<Resource<Model<Map<String, List<BannerService.AdModel>>>>> nationalPurchaseAdResult = new MutableLiveData<>();
    private SellerDataRepository sellerDataRepository = new SellerDataRepository();
    private SellerCollectRepository sellerCollectRepository = new SellerCollectRepository();

    private final BuyerClueRepository buyerClueRepository = new BuyerClueRepository();

    /**
     * The caller owns liveData and observes it, and this class keeps no copy of the result.
     */
    public void loadCarInfo(MutableLiveData<Resource<Model<ClueCarInfoModel>>> liveData) {
        sellerDataRepository.loadClueCarInfo(liveData);
    }

    public void submitCollect(MutableLiveData<Resource<Model<SubmitIdModel>>> liveData, String id, Map<String, String> map) {
        sellerCollectRepository.submitCollect(liveData, id, map);
    }

    /**
     * Results go to adResult, and only observers registered through observeAds receive them.
     */
    public void loadAds(Map<String, String> map) {
        Common.getInstance().getService(BannerService.class).loadBanners(adResult, map);
    }

    /**
     * 获取广告
     */
    public void observeAds(LifecycleOwner owner, Observer<Resource<Model<Map<String, List<BannerService.AdModel>>>>> observer) {
        adResult.observe(owner, observer);
    }



    /**
     * 加载国补广告
     */
    public void loadNationalPurchaseAds() {
        Map<String, String> map = new HashMap<>();
        // The fixed ad_pos value selects this slot. The separate LiveData keeps these results
        // apart from those of loadAds, so the two ad requests never overwrite each other.
        map.put("ad_pos", "app_sell_national_purchase");
        Common.getInstance().getService(BannerService.class).loadBanners(nationalPurchaseAdResult, map);
    }

    /**
     * 获取广告
     */
    public void observeNationalPurchaseAds(LifecycleOwner owner, BaseObserver<Resource<Model<Map<String, List<BannerService.AdModel>>>>> observer) {
        nationalPurchaseAdResult.observe(owner, observer);
    }

}
