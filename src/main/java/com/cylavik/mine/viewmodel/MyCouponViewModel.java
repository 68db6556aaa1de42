/*
 * Loads the user's coupon list and binds a coupon code, each through its own repository and
 * LiveData. It is a plain object, not a lifecycle ViewModel. Only the bind call publishes a
 * loading state before its request starts.
 */
package com.cylavik.mine.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.network.model.MyCouponInfoModel;
import com.cylavik.mine.model.BindCouponRepository;
import com.cylavik.mine.model.GetMyCouponListRepository;

import java.util.List;

public class MyCouponViewModel {

    private final MutableLiveData<Resource<Model<List<MyCouponInfoModel>>>> couponListLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<ModelNoData>> bindLiveData = new MutableLiveData<>();

    public GetMyCouponListRepository listRepository = new GetMyCouponListRepository();
    public BindCouponRepository bindRepository = new BindCouponRepository();

    /**
     * 获取优惠券列表
     */
    public void loadCoupons() {
        // Unlike bindCoupon, no loading value is set before the request.
        listRepository.getMyCouponList(couponListLiveData);
    }

    /**
     * 监听优惠券数据信息列表
     *
     * @param lifecycleOwner fragment/activity
     * @param observer observer
     */
    public void observeCoupons(LifecycleOwner lifecycleOwner, Observer<Resource<Model<List<MyCouponInfoModel>>>> observer) {
        couponListLiveData.observe(lifecycleOwner, observer);
    }

    /**
     * 绑定优惠券
     * @param couponCode 绑定码
     * @param cityId 城市id
     */
    public void bindCoupon(String couponCode, String cityId) {
        // setValue runs synchronously, so this must be called on the main thread, and observers
        // see loading before the repository's result.
        bindLiveData.setValue(Resource.loading());
        bindRepository.bindCoupon(bindLiveData, couponCode, cityId);
    }

    public void observeBindResult(LifecycleOwner lifecycleOwner, Observer<Resource<ModelNoData>> observer) {
        bindLiveData.observe(lifecycleOwner, observer);
    }

}
