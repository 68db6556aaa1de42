/*
 * Drives a car-buying campaign flow: it loads the campaign coupon, loads coupon data by simple,
 * loads selectable times and submits a chosen time. Each request writes into its own final
 * LiveData through a repository created with the view model. The coupon observers are bound to a
 * LifecycleOwner. The select-time and submit observers use observeForever and receive updates
 * whatever the lifecycle state.
 */
package com.cylavik.detail.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.BuyCarCouponBySimpleModel;
import com.oblalor.android.network.model.BuyCarCouponModel;
import com.oblalor.android.network.model.BuyCarCouponSuccessModel;
import com.oblalor.android.network.model.BuyCarCouponTimeModel;
import com.cylavik.android.network.Model;
import com.cylavik.detail.model.GetCouponDataBySimpleRepository;
import com.cylavik.detail.model.GetCouponDataRepository;
import com.cylavik.detail.model.GetSelectTimeRepository;
import com.cylavik.detail.model.SubmitSelectTimeRepository;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

public class MarketingCampaignViewModel extends BaseViewModel {

    private final MutableLiveData<Resource<Model<BuyCarCouponModel>>> couponLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<BuyCarCouponTimeModel>>> selectTimeLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<BuyCarCouponSuccessModel>>> submitSelectTimeLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<BuyCarCouponBySimpleModel>>> simpleCouponLiveData = new MutableLiveData<>();
    private GetCouponDataRepository couponRepository = new GetCouponDataRepository();
    private GetCouponDataBySimpleRepository simpleCouponRepository = new GetCouponDataBySimpleRepository();
    private GetSelectTimeRepository selectTimeRepository = new GetSelectTimeRepository();
    private SubmitSelectTimeRepository submitSelectTimeRepository = new SubmitSelectTimeRepository();

    public MarketingCampaignViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    public void loadCoupon(String clueId,String source,boolean getUserCoupon){
        // All three values are forwarded unchanged, and the result lands in couponLiveData, which
        // observeCoupon exposes.
        couponRepository.loadCouponData(couponLiveData,clueId,source,getUserCoupon);
    }

    public void loadSelectTime(String clueId,String activityId,int clueSourceType){
        // Here clueSourceType is an int, but submitSelectTime takes it as a String.
        selectTimeRepository.loadSelectTime(selectTimeLiveData,clueId,activityId,clueSourceType);
    }

    public void loadSimpleCoupon(String clueId,String source,String mOrigin){
        simpleCouponRepository.loadCouponDataBySimple(simpleCouponLiveData,clueId,source,mOrigin);
    }


    /**
     * The caller must turn the int used for loadSelectTime into text for clueSourceType, for
     * example 2 becomes "2".
     */
    public void submitSelectTime(String clueId,String activityId,String clueSourceType,String selectTime){
        submitSelectTimeRepository.submitSelectTime(submitSelectTimeLiveData,
                clueId,activityId,clueSourceType,selectTime);
    }

    public void observeCoupon(LifecycleOwner owner,BaseObserver<Resource<Model<BuyCarCouponModel>>> observer){
        couponLiveData.observe(owner, observer);
    }

    /**
     * There is no owner argument: observeForever delivers every value whatever the screen state,
     * and the observer stays registered until it is removed from the LiveData.
     */
    public void observeSelectTime(BaseObserver<Resource<Model<BuyCarCouponTimeModel>>> observer){
        selectTimeLiveData.observeForever(observer);
    }

    public void observeSimpleCoupon(LifecycleOwner owner, BaseObserver<Resource<Model<BuyCarCouponBySimpleModel>>> observer){
        simpleCouponLiveData.observe(owner,observer);
    }

    /**
     * Like observeSelectTime, this registers forever, so submit results reach the observer even
     * when no lifecycle owner is active.
     */
    public void observeSubmitSelectTime(BaseObserver<Resource<Model<BuyCarCouponSuccessModel>>> observer){
        submitSelectTimeLiveData.observeForever(observer);
    }
}
