/*
 * Callback that receives the whole new city list whenever the selection of other cities changes.
 */
package com.cylavik.buy.list.listener;

import com.oblalor.android.network.model.ListPageModel;

import java.util.List;

/**
 * 其他城市改变时的回调
 */
public interface OtherCityChangedListener{
    void cityChanged(List<ListPageModel.City> cityList);
}
