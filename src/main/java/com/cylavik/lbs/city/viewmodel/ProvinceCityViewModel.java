/*
 * Connects a screen to the province-and-city request. Callers register an observer on one shared
 * LiveData, then trigger loads. The repository posts each load's result into that same LiveData.
 */
package com.cylavik.lbs.city.viewmodel;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;

import com.cylavik.android.network.Model;
import com.cylavik.lbs.city.RepositoryGetGzProvinceCityList;
import com.cylavik.lbs.city.model.ProvinceDataModel;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;

/**
 * ProvinceCityViewModel
 */
public class ProvinceCityViewModel {

    //设置接口的返回值
    private MutableLiveData<Resource<Model<ProvinceDataModel>>> provinceLiveData = new MutableLiveData<>();

    /**
     * Updates reach the observer only while the owner's lifecycle is active, following the usual
     * LiveData rules.
     */
    public void observeProvinceData(LifecycleOwner owner, BaseObserver<Resource<Model<ProvinceDataModel>>>
            observer) {
        provinceLiveData.observe(owner, observer);
    }

    /**
     * 加载省份数据的接口
     */
    public void loadProvinceCityData(String locationCity) {
        // A new repository is built on every call; only the LiveData is shared across calls.
        RepositoryGetGzProvinceCityList repositoryGetGzProvinceCityList = new RepositoryGetGzProvinceCityList();
        repositoryGetGzProvinceCityList.loadProvinceCityList(provinceLiveData, locationCity);
    }
}
