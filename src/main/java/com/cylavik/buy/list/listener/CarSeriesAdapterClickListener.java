/*
 * Callback through which CarSeriesAdapter hands the tapped related series to its host.
 */
package com.cylavik.buy.list.listener;

import com.oblalor.android.network.model.RelateCarSeriesModel;

/**
 * 车系点击事件
 */
public interface CarSeriesAdapterClickListener {
    void onSeriesClick(RelateCarSeriesModel.RelateCarSeries relateCarSeries);
}
