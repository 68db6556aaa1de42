/*
 * Lets a coupon list screen claim a coupon and create an appointment order, each reporting through
 * its own final LiveData. A new repository object is built on every call rather than kept in a
 * field. Both observe methods use observeForever, so observers need no lifecycle owner and stay
 * registered until they are removed from the LiveData.
 */
package com.cylavik.detail.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;

import com.oblalor.android.service.AbTestServiceImpl;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.detail.RepositoryAppointmentCreateOrder;
import com.cylavik.detail.RepositoryReceiveCoupon;
import com.cylavik.detail.model.CouponReceiveModel;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

public class CouponListViewModel extends BaseViewModel {

    private final MutableLiveData<Resource<Model<CouponReceiveModel>>> couponReceiveLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<ModelNoData>> appointmentOrderLiveData = new MutableLiveData<>();

    public CouponListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    public void receiveCoupon(String couponId,String type){
        // The last argument is the string "2" when the coupon A/B test is enabled and "1"
        // otherwise.
        new RepositoryReceiveCoupon().requestCouponReceive(couponReceiveLiveData,couponId,type,
                String.valueOf(AbTestServiceImpl.getInstance().isCouponTestEnabled() ? 2 : 1));
    }

    public void observeCouponReceive(BaseObserver<Resource<Model<CouponReceiveModel>>> observer){
        // observeForever ignores lifecycle state, so the observer gets every value posted, even
        // while no screen is showing.
        couponReceiveLiveData.observeForever(observer);
    }

    public void createAppointmentOrder(String type,String couponId){
        // The order arguments are type first, then couponId, which is the reverse of
        // receiveCoupon.
        new RepositoryAppointmentCreateOrder().createOrder(appointmentOrderLiveData,type,couponId);
    }

    public void observeAppointmentOrder(@NonNull Observer<Resource<ModelNoData>> observer){
        appointmentOrderLiveData.observeForever(observer);
    }
}
