/*
 * Callback that carries the remaining other-city list after a city label is removed.
 */
package com.oblalor.android.haoche_c.ui.buylist.list.listener;

import com.oblalor.android.network.model.ListPageModel;

import java.util.List;

/**
 * @file 删除异地城市后通知城市列表变化
 */
public interface OtherCityChangedListener {
    void cityChanged(List<ListPageModel.City> cityList);
}
