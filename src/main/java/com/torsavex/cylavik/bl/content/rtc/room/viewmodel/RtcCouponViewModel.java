/*
 * Collects a live-room coupon through RepositorySaveCoupon and exposes the answer through one
 * LiveData. Callers first attach with observeCoupon, then call collectCoupon, which builds the
 * request map and hands it to the repository together with that LiveData. reset clears the held
 * value so that an observer attached later gets nothing stale, and saveCoupon forwards to the
 * repository with no arguments.
 */
package com.torsavex.cylavik.bl.content.rtc.room.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.cylavik.bl.content.rtc.RepositorySaveCoupon;
import com.torsavex.cylavik.bl.content.rtc.coupon.model.RtcCollectCouponModel;
import com.torsavex.cylavik.bls.api.LiveWatchService;

import dagger.android.AndroidInjector;

import java.util.HashMap;
import java.util.Map;

public class RtcCouponViewModel extends BaseViewModel {

    /**
     * The view model builds its own repository instance rather than having one injected.
     */
    private final RepositorySaveCoupon repository = new RepositorySaveCoupon();
    /**
     * Every collectCoupon call hands this same LiveData to the repository, so observers see
     * whichever answer was set last.
     */
    private final MutableLiveData<Resource<Model<RtcCollectCouponModel>>> couponLiveData = new MutableLiveData<>();

    public RtcCouponViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Standard LiveData rules apply: the observer gets the current value once the owner is active
     * and is removed when the owner is destroyed.
     */
    public void observeCoupon(LifecycleOwner owner, Observer<Resource<Model<RtcCollectCouponModel>>> observer) {
        couponLiveData.observe(owner, observer);
    }

    /**
     * Drops the last collect answer, so a new observer does not get an old coupon.
     */
    public void reset() {
        couponLiveData.setValue(null);
    }

    public void saveCoupon() {
        repository.saveCoupon();
    }

    public void collectCoupon(String clueId, String storeId, String roomId, String couponId) {
        // couponId is the only argument that is checked; with a null or empty couponId nothing is
        // sent and the LiveData keeps its value.
        if (TextUtils.isEmpty(couponId)) {
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("clueId", clueId);
        param.put("storeId", storeId);
        param.put("roomId", roomId);
        param.put("couponId", couponId);
        Common.getInstance();
        // extra is the clue id held by LiveWatchService, which is separate from the clueId
        // argument.
        param.put("extra", Common.getService(LiveWatchService.class).getClueId());
        // clueId, storeId, roomId and extra may be null at this point, so the map goes through
        // CollectionUtil.removeNullValues before the repository receives it.
        CollectionUtil.removeNullValues(param);
        repository.requestSaveCoupon(couponLiveData, param);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        // No injector is supplied; the repository is created in the field initializer instead.
        return null;
    }

}
