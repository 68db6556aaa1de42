/*
 * Serves the coupon screen with two flows: loading the user's coupon list and binding a coupon by
 * phone and code. Each flow has its own LiveData, fed by a public repository and read through the
 * matching observe method. Binding posts a loading state before its request; listing does not.
 */
package com.oblalor.android.haoche_c.ui.more.viewmodel;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import com.oblalor.android.haoche_c.ui.more.model.BindCouponRepository;
import com.oblalor.android.haoche_c.ui.more.model.GetMyCouponListRepository;
import com.oblalor.android.network.model.MyCouponInfoModel;
import com.oblalor.android.network.retrofit.Model;
import com.oblalor.android.network.retrofit.ModelNoData;

import common.mvvm.model.Resource;

import java.util.List;

public class MyCouponViewModel {

    private final MutableLiveData<Resource<Model<List<MyCouponInfoModel>>>> couponListResult = new MutableLiveData<>();
    private final MutableLiveData<Resource<ModelNoData>> bindResult = new MutableLiveData<>();

    public GetMyCouponListRepository couponListRepository = new GetMyCouponListRepository();
    public BindCouponRepository bindCouponRepository = new BindCouponRepository();

    public void loadCouponList() {
        // No paging or filter arguments are sent, so the repository fetches the whole list in one
        // request.
        couponListRepository.request(couponListResult);
    }

    public void observeCouponList(LifecycleOwner owner,
                                  Observer<Resource<Model<List<MyCouponInfoModel>>>> observer) {
        couponListResult.observe(owner, observer);
    }

    public void bindCoupon(String phone, String code) {
        // Setting loading first lets the screen show progress before the network call; setValue
        // requires the main thread.
        bindResult.setValue(Resource.loading());
        // Phone and code are forwarded as given, with no checks here.
        bindCouponRepository.request(bindResult, phone, code);
    }

    public void observeBindResult(LifecycleOwner owner, Observer<Resource<ModelNoData>> observer) {
        bindResult.observe(owner, observer);
    }
}
