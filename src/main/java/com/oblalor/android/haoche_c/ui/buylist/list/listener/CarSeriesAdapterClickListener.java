/*
 * Callback fired when a related car series is tapped in the list.
 */
package com.oblalor.android.haoche_c.ui.buylist.list.listener;

import com.oblalor.android.network.model.RelateCarSeriesModel;

public interface CarSeriesAdapterClickListener {
    void onCarSeriesClick(RelateCarSeriesModel.RelateCarSeries series);
}
