/*
 * A shared view model holding two string switches. One chooses between the brand layout page and
 * the list; the other chooses whether more filters are shown. The two boolean checks turn those
 * strings into flags, and the setters store the raw strings.
 */
package com.torsavex.cylavik.bl.wares.model;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torsavex.awesome.common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

/**
 * 1、存储一些通用和共享的状态、数据、埋点pv页的key
 * 2、一些公共方法的实现
 */
public class MainViewModel extends BaseViewModel {

    /**
     * 是否显示布局：
     * 1：布局
     * 0：列表
     */
    public String mShowBrandPage;

    /**
     * 是否展示更多筛选(包含四级桶)：
     * 1：走新逻辑,展示更多筛选
     * 2：走老的逻辑，不展示更多筛选
     */
    public String mShowMoreFilter;

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    /**
     * 是否更多筛选
     */
    public boolean isShowMoreFilter() {
        // Only the exact string "1" counts. null, "2" or any other value gives false, so "2" and
        // an unset value behave the same.
        return "1".equals(mShowMoreFilter);
    }

    /**
     * 是否为布局页
     */
    public boolean isShowBrandPage() {
        // As with more filter, "1" selects the layout page; "0", null or anything else gives
        // false, meaning the list.
        return "1".equals(mShowBrandPage);
    }

    public void setShowMoreFilter(String mShowMoreFilter) {
        this.mShowMoreFilter = mShowMoreFilter;
    }

    public void setShowBrandPage(String mShowBrandPage) {
        this.mShowBrandPage = mShowBrandPage;
    }
}
