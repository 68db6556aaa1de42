/*
 * Keeps a filter-parameter map in a LiveData and notifies observers whenever a new value is set.
 * setOrderParams trims the given map to its "order" entry before publishing, while postParams
 * publishes a map exactly as given.
 */
package com.oblalor.android.haoche_c.ui.buylist.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.oblalor.android.network.model.options.NValue;

import common.mvvm.viewmodel.BaseObserver;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

import java.util.HashMap;

public class OrderObservableViewModel extends BaseViewModel {
    private final MutableLiveData<HashMap<String, NValue>> orderLiveData = new MutableLiveData<>();

    public OrderObservableViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 从app的全局型options中获取订单参数，并更新至观察属性中，驱动刷新
     *
     * @param values 更新到当前视图的数据
     */
    public void setOrderParams(HashMap<String, NValue> values) {
        // The caller's map is changed: every key is removed and only "order" is put back. If
        // "order" is absent or has an empty name, the map ends up empty and nothing is published.
        NValue value = values.get("order");
        values.clear();
        if (value != null && !TextUtils.isEmpty(value.name)) {
            values.put("order", value);
            orderLiveData.setValue(values);
        }

    }

    public void postParams(HashMap<String, NValue> params) {
        // No trimming happens here; observers receive the caller's map, including every key.
        orderLiveData.setValue(params);
    }

    /**
     * 观察订单参数变化
     */
    public void observeOrderParams(LifecycleOwner owner, BaseObserver<HashMap<String, NValue>> orderObserver) {
        orderLiveData.observe(owner, orderObserver);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }
}
