/*
 * Sends a coupon-collect request for a live room and exposes the outcome as LiveData.
 * collectCoupon builds the request parameters and hands them, together with collectResult, to
 * RepositorySaveCoupon. Observers added through observeCollectResult receive whatever the
 * repository posts into collectResult, and cancelCollect calls the repository's reset.
 */
package com.torsavex.cylavik.bl.content.rtc.room;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.content.rtc.RepositorySaveCoupon;
import com.torsavex.cylavik.bl.content.rtc.coupon.model.RtcCollectCouponModel;
import com.torsavex.cylavik.mp.api.LiveWatchService;

import dagger.android.AndroidInjector;

import java.util.HashMap;
import java.util.Map;

public class RtcCouponViewModel extends BaseViewModel {

    private final RepositorySaveCoupon repository;
    /**
     * One instance lives as long as the ViewModel and goes into every request; a LiveData observer
     * added later still gets the last value set.
     */
    private final MutableLiveData<Resource<Model<RtcCollectCouponModel>>> collectResult;

    public RtcCouponViewModel(Application application) {
        super(application);
        repository = new RepositorySaveCoupon();
        collectResult = new MutableLiveData<>();
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }

    public void collectCoupon(String clueId, String storeId, String roomId, String couponId) {
        // Only couponId is required; the other ids may be null.
        if (TextUtils.isEmpty(couponId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("clueId", clueId);
        map.put("storeId", storeId);
        map.put("roomId", roomId);
        map.put("couponId", couponId);
        // extra carries the clue id from the LiveWatchService found through Common, which is
        // separate from the clueId argument.
        map.put("extra", Common.getService(LiveWatchService.class).getClueId());
        // Before it is sent, the map passes through CollectionUtil.removeNullValues.
        CollectionUtil.removeNullValues(map);
        repository.requestSaveCoupon(collectResult, map);
    }

    public void observeCollectResult(LifecycleOwner lifecycleOwner, Observer<Resource<Model<RtcCollectCouponModel>>> observer) {
        collectResult.observe(lifecycleOwner, observer);
    }

    public void cancelCollect() {
        repository.reset();
    }
}
